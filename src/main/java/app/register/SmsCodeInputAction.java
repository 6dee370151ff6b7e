/*
 * Singleton composable lambda that passes a fixed prompt string to m8_2.b, with a skip check in
 * front of the call.
 */
package app.register;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.material.m8_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmsCodeInputAction implements Function2<Composer, Integer, Unit> {
    public static final SmsCodeInputAction INSTANCE = new SmsCodeInputAction();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Unboxes the Integer, so a null num throws NullPointerException before any composition
        // work.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * changed carries the composer's change bits; only a low-two-bit value of 2, such as 2 or 6,
     * allows skipping.
     */
    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed since the last composition
        if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            m8_2.b("请输入 4-6 位短信验证码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
        }
    }
}
