/*
 * Fixed observable state: getValue always returns the enabled flag passed to the constructor,
 * boxed as a Boolean.
 */
package app.text;

import runtime.ObservableState;

public final class ConstantState implements ObservableState {

    public final boolean enabled;

    public ConstantState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.enabled);
    }
}
