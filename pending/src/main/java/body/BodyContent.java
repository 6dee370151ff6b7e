/*
 * Base for outgoing message bodies. By default there is no content type, headers come from l_2.a
 * and there are no trailers, while each subclass must report contentLength.
 */
package body;

import media.headers.g0_2;
import media.headers.j_2;
import media.headers.l_2;
import media.headers.t_2;

public abstract class BodyContent {

    public j_2 contentType() {
        return null;
    }

    public abstract Long contentLength();

    public t_2 headers() {
        t_2.Companion.getClass();
        return l_2.a;
    }

    public g0_2 trailers() {
        return null;
    }
}
