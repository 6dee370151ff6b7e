/*
 * Builds the transition to run for a display target and a finished request; NONE is a shared
 * factory that never animates.
 */
package transition;

import results.Request;

import targets.DisplayTarget;

public interface TransitionFactory {
    public static final TransitionFactoryCompanion Companion = TransitionFactoryCompanion.INSTANCE;
    public static final NoneTransitionFactory NONE = new NoneTransitionFactory();

    ImageTransition create(DisplayTarget target, Request result);
}
