/*
 * Holds three composable lambdas for device screens, each binding a shared ProfileScreenContent or
 * ProfileEditContent instance to its own integer key, with the third constructor flag set to
 * false.
 */
package app.profile2;

import compose.lambda.ComposableLambda;

public abstract class DeviceDestinations {

    public static final ComposableLambda AddDeviceKey = new ComposableLambda(-1848210516, ProfileScreenContent.AddDeviceAction, false);
    public static final ComposableLambda DeviceTitleKey = new ComposableLambda(713183486, ProfileEditContent.retryButton, false);
    public static final ComposableLambda DeviceHintKey = new ComposableLambda(-587346137, ProfileEditContent.retryButtonDefault, false);
}
