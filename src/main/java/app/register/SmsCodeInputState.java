/*
 * Keeps one shared q0.a_2 wrapping SmsCodeInputAction.INSTANCE, built once at class load.
 */
package app.register;

public abstract class SmsCodeInputState {
    public static final q0.a_2 INPUT_STATE = new q0.a_2(-1572843932, SmsCodeInputAction.INSTANCE, false);
}
