/*
 * Draws one of three icons for a playback control, picked by kind, with payload standing for the
 * control being enabled. Kind 0 shows a music-note or music-off icon tinted accent or muted, kind
 * 1 a back arrow and any other kind a forward arrow, both tinted foreground or the result of
 * b0_2.b(0.4f, AppPalette.muted). Icons not available from a getter are built once as vectors from
 * path commands and cached in static fields on TrainingComposables and UiHelpers, so later
 * compositions reuse them.
 */
package app.galdelin;

import a1.b0_2;
import a1.p1_2;
import a1.r1;
import a1.t1_2;
import app.coroutines.intrinsics.UiHelpers;
import app.ui.training.TrainingComposables;
import e1.e_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import e1.h_2;
import e1.j0_2;
import app.material.z2_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import n6.AppPalette;
import kotlin.Unit;

public final class SoundToggleContent implements Function2 {

    public final int kind;

    /**
     * Read as the enabled flag: true picks the music-note icon and accent color in kind 0, and the
     * foreground color in kinds 1 and 2.
     */
    public final boolean payload;

    public SoundToggleContent(int kind, boolean payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ImageVector cached;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.payload;
        switch (kind) {
            case 0:
                Composer composer = (Composer) first;
                // The body is skipped and skipToGroupEnd() is called only when the low two bits of
                // the int flags equal 2 and getSkipping() returns true. second must be a non-null Number.
                if ((((Number) second).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Example: payload true shows musicNoteIcon tinted AppPalette.accent, while
                    // false shows musicOffIcon tinted AppPalette.muted; the description string
                    // passed below switches on the same flag.
                    if (enabled) {
                        cached = TrainingComposables.musicNoteIcon;
                        // The static field is null until the first enabled render builds the
                        // vector; it is assigned only after builder.b() returns, so a failed build
                        // leaves it null and the next call retries.
                        if (cached == null) {
                            e_2 builder = new e_2("Filled.MusicNote", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = j0_2.a;
                            b0_2.Companion.getClass();
                            p1_2 fill = new p1_2(b0_2.b);
                            r1.Companion.getClass();
                            t1_2.Companion.getClass();
                            h_2 path = new h_2(0);
                            path.l(12.0f, 3.0f);
                            path.r(10.55f);
                            path.g(-0.59f, -0.34f, -1.27f, -0.55f, -2.0f, -0.55f);
                            path.g(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                            path.n(1.79f, 4.0f, 4.0f, 4.0f);
                            path.n(4.0f, -1.79f, 4.0f, -4.0f);
                            path.q(7.0f);
                            path.i(4.0f);
                            path.q(3.0f);
                            path.i(-6.0f);
                            path.e();
                            e_2.a(builder, path.f, fill);
                            cached = builder.b();
                            TrainingComposables.musicNoteIcon = cached;
                        }
                    } else {
                        cached = UiHelpers.musicOffIcon;
                        // Same lazy pattern as the music-note branch, but cached on UiHelpers; the
                        // two icons fill independently, so toggling builds each at most once while
                        // its field stays set.
                        if (cached == null) {
                            e_2 builder = new e_2("Filled.MusicOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = j0_2.a;
                            b0_2.Companion.getClass();
                            p1_2 fill = new p1_2(b0_2.b);
                            r1.Companion.getClass();
                            t1_2.Companion.getClass();
                            h_2 path = new h_2(0);
                            path.l(4.27f, 3.0f);
                            path.j(3.0f, 4.27f);
                            path.k(9.0f, 9.0f);
                            path.r(0.28f);
                            path.g(-0.59f, -0.34f, -1.27f, -0.55f, -2.0f, -0.55f);
                            path.g(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                            path.n(1.79f, 4.0f, 4.0f, 4.0f);
                            path.n(4.0f, -1.79f, 4.0f, -4.0f);
                            path.r(-1.73f);
                            path.j(19.73f, 21.0f);
                            path.j(21.0f, 19.73f);
                            path.j(4.27f, 3.0f);
                            path.e();
                            path.l(14.0f, 7.0f);
                            path.i(4.0f);
                            path.q(3.0f);
                            path.i(-6.0f);
                            path.r(5.18f);
                            path.k(2.0f, 2.0f);
                            path.e();
                            e_2.a(builder, path.f, fill);
                            cached = builder.b();
                            UiHelpers.musicOffIcon = cached;
                        }
                    }
                    // Kind 0 passes 0 in the flags position, while kinds 1 and 2 pass 48 there.
                    z2_2.b(cached, enabled ? "\u5173\u95ed\u8bed\u97f3\u63d0\u793a" : "\u5f00\u542f\u8bed\u97f3\u63d0\u793a", null, enabled ? AppPalette.accent : AppPalette.muted, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) first;
                if ((((Number) second).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The back arrow comes from a getter, so only the forward arrow needs the lazy
                    // build here; the disabled color is the value b0_2.b returns for 0.4f and
                    // AppPalette.muted.
                    z2_2.b(TrainingComposables.getArrowBackIcon(), "\u4e0a\u4e00\u6bb5", null, enabled ? AppPalette.foreground : b0_2.b(0.4f, AppPalette.muted), composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Any kind other than 0 and 1 draws the forward arrow.
            default:
                Composer composer3 = (Composer) first;
                if ((((Number) second).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    cached = UiHelpers.arrowForwardIcon;
                    if (cached == null) {
                        // Unlike the two music builders, this one passes true rather than false as
                        // its eighth argument.
                        e_2 builder = new e_2("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int defaultFillType = j0_2.a;
                        b0_2.Companion.getClass();
                        p1_2 fill = new p1_2(b0_2.b);
                        r1.Companion.getClass();
                        t1_2.Companion.getClass();
                        h_2 path = new h_2(0);
                        path.l(12.0f, 4.0f);
                        path.k(-1.41f, 1.41f);
                        path.j(16.17f, 11.0f);
                        path.h(4.0f);
                        path.r(2.0f);
                        path.i(12.17f);
                        path.k(-5.58f, 5.59f);
                        path.j(12.0f, 20.0f);
                        path.k(8.0f, -8.0f);
                        path.e();
                        e_2.a(builder, path.f, fill);
                        cached = builder.b();
                        // Cached in UiHelpers.arrowForwardIcon, so a later render by any instance
                        // of kind 2 or above reuses it.
                        UiHelpers.arrowForwardIcon = cached;
                    }
                    z2_2.b(cached, "\u4e0b\u4e00\u6bb5", null, enabled ? AppPalette.foreground : b0_2.b(0.4f, AppPalette.muted), composer3, 48, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
