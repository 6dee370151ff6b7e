/*
 * Pages the mode screen switches between; ModeStateUpdater moves it to COUNTDOWN.
 */
package app.galdelin;

public enum ScreenPage {
    MAIN,
    COUNTDOWN,
    ACTIVITY
}
