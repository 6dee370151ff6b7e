/*
 * Keeps a v_2 config, and at construction passes two AppCheckResult objects bound to this, tagged
 * 0 and 1, to y7.a_2.c with mode NONE.
 */
package body;

import media.headers.v_2;

public abstract class ContentCoordinator {

    public final v_2 config;

    public ContentCoordinator(v_2 config) {
        this.config = config;
        AppCheckResult first = new AppCheckResult(this, 0);
        y7.f_2 mode = y7.f_2.NONE;
        y7.a_2.c(mode, first);
        y7.a_2.c(mode, new AppCheckResult(this, 1));
    }
}
