/*
 * Body variant whose content is read from an i0_2 channel.
 */
package body;

import io.ktor.utils.io.i0_2;

public abstract class ChannelBody extends BodyContent {
    public abstract i0_2 readChannel();
}
