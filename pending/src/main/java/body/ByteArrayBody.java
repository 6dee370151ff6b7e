/*
 * Body variant whose whole content is returned as one byte array.
 */
package body;

public abstract class ByteArrayBody extends BodyContent {
    public abstract byte[] readBytes();
}
