/*
 * Triggers haptic feedback on a host view by passing the fixed constant 9 to its
 * performHapticFeedback.
 */
package haptics;

import platform.HostView;

public final class HapticFeedbackPerformer implements HapticFeedback {
    public final HostView view;

    public HapticFeedbackPerformer(HostView view) {
        this.view = view;
    }

    public final void performHapticFeedback() {
        HapticConstants.Companion.getClass();
        this.view.performHapticFeedback(9);
    }
}
