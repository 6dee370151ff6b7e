/*
 * Six distinct singleton action events with no fields. They do not override equals, so each one is
 * matched only by identity.
 */
package app.profile2;

public final class ProfileEvent implements ProfileAction {

    public static final ProfileEvent Dismiss = new ProfileEvent();
    public static final ProfileEvent Submit = new ProfileEvent();
    public static final ProfileEvent Confirm = new ProfileEvent();
    public static final ProfileEvent Retry = new ProfileEvent();
    public static final ProfileEvent Cancel = new ProfileEvent();
    public static final ProfileEvent Reset = new ProfileEvent();
}
