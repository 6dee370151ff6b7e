/*
 * Four game phases; their declaration order gives Setup ordinal 0 and Result ordinal 3.
 */
package app.ble;

public enum GamePhase {
    Setup,
    Countdown,
    Running,
    Result
}
