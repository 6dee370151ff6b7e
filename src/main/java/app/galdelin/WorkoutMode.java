package app.galdelin;

/**
 * Declaration order fixes the ordinals: FREE 0, TIMED 1, COUNTED 2.
 */
public enum WorkoutMode {
    FREE,
    TIMED,   // 限时模式
    COUNTED  // 限计模式
}
