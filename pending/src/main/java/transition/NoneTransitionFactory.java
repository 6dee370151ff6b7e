/*
 * Always yields a NoneTransition for any target and result. Every instance equals every other and
 * all share the class's hash code, so instances are interchangeable.
 */
package transition;

import results.Request;

import targets.DisplayTarget;

public final class NoneTransitionFactory implements TransitionFactory {
    @Override
    public final ImageTransition create(DisplayTarget target, Request result) {
        return new NoneTransition(target, result);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NoneTransitionFactory;
    }

    @Override
    public final int hashCode() {
        return NoneTransitionFactory.class.hashCode();
    }
}
