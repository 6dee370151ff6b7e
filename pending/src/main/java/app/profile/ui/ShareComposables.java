package app.profile.ui;

import lambdas.ComposableLambdaHolder;

/**
 * Each holder wraps a singleton body, so every use shares one instance.
 */
public abstract class ShareComposables {
    public static final ComposableLambdaHolder shareButtonContent = new ComposableLambdaHolder(-1490081297, ShareButtonContent.INSTANCE, false);
    public static final ComposableLambdaHolder emptyItemContent = new ComposableLambdaHolder(-1871206945, EmptyItemContent.INSTANCE, false);
}
