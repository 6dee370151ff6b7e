/*
 * Shared Bindings singleton with no members of its own; callers use INSTANCE.
 */
package app.register;

import app.mvi.Bindings;

public final class DefaultBindings implements Bindings {
    public static final DefaultBindings INSTANCE = new DefaultBindings();
}
