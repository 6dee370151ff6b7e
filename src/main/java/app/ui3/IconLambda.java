/*
 * Renders one of nine composable bodies chosen by index, and the shared instances stage0 to stage8
 * each fix one index. Every case first tests whether it may skip. It then either calls
 * skipToGroupEnd or emits through z2_2.b or m8_2.b, and returns Unit. Cases 4, 5 and 7 build their
 * vector only when a static field in another class is still null, then store it there so later
 * calls and other instances reuse the same object. Case 0 emits nothing on either path.
 */
package app.ui3;

import a1.p1_2;

import app.material.m8_2;
import app.material.z2_2;

import java.util.ArrayList;

public final class IconLambda implements kotlin.jvm.functions.Function2 {
    public static final IconLambda stage0 = new IconLambda(0);
    public static final IconLambda stage1 = new IconLambda(1);
    public static final IconLambda stage2 = new IconLambda(2);
    public static final IconLambda stage3 = new IconLambda(3);
    public static final IconLambda stage4 = new IconLambda(4);
    public static final IconLambda stage5 = new IconLambda(5);
    public static final IconLambda stage6 = new IconLambda(6);
    public static final IconLambda stage7 = new IconLambda(7);
    public static final IconLambda stage8 = new IconLambda(8);
    /**
     * The constructor does not check the range, so 8, any larger value and any negative value all
     * reach the default branch.
     */
    public final int index;

    public IconLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        switch (this.index) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Case 0 skips only when the low two bits of changedArg are exactly 2 and
                // getSkipping() is true. With no else, both paths return without emitting.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Same skip test as case 0, but here a skip returns at once and every other path
                // goes on to draw.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.ui.graphics.vector.ImageVector play = i1.f_2.v();
                String contentDescription = "开始跳绳";
                int padding = 28;
                // Passes the icon from i1.f_2.v(), a fixed description, and Modifier.Companion run
                // through c_2.l with 28, followed by 0L, the composer, 432 and 8.
                z2_2.b(play, contentDescription, androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.Modifier.Companion, (float) padding), 0L, composer, 432, 8);
                return unit;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Only the first string and the composer carry real values. The other arguments
                // are zeros, nulls and false, with 6, 0 and 131070 as the trailing ints.
                m8_2.b("请选择 >", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 131070);
                return unit;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                String contentDescription = null;
                // The description is null, and the tint argument comes from AppPalette.iconTint
                // where the other z2_2.b calls pass 0L.
                z2_2.b(ia.i_2.y(), contentDescription, null, n6.AppPalette.iconTint, composer, 3120, 4);
                return unit;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Builds the icon once and caches it.
                androidx.compose.ui.graphics.vector.ImageVector up = q8.v_2.g;
                if (up == null) {
                    e1.e_2 builder = new e1.e_2("Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    p1_2 fill = new p1_2(a1.b0_2.b);
                    // Capacity 32 only presizes the list; it receives the seven nodes added below.
                    ArrayList list = new ArrayList<>(32);
                    // Traced from (7.41, 15.41): line to (12, 10.83), relative 4.59, 4.58 to
                    // (16.59, 15.41), line to (18, 14), relative -6, -6 to (12, 8), relative -6, 6
                    // to (6, 14), then close back to the start.
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(7.41F, 15.41F));
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(12.0F, 10.83F));
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(4.59F, 4.58F));
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(18.0F, 14.0F));
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0F, -6.0F));
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0F, 6.0F));
                    list.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                    e1.e_2.a(builder, list, fill);
                    up = builder.b();
                    // Writing to q8.v_2.g is what makes the null check fail on later calls, so the
                    // builder runs at most once unless the field is cleared.
                    q8.v_2.g = up;
                }
                String contentDescription = "增加";
                int padding = 20;
                // Same call shape as case 1, but the value run through c_2.l is 20 instead of 28.
                z2_2.b(up, contentDescription, androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.Modifier.Companion, (float) padding), 0L, composer, 432, 8);
                return unit;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Builds the icon once and caches it.
                androidx.compose.ui.graphics.vector.ImageVector down = m8.a_2.d;
                if (down == null) {
                    e1.e_2 builder = new e1.e_2("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    p1_2 fill = new p1_2(a1.b0_2.b);
                    ArrayList list = new ArrayList<>(32);
                    // Traced from (7.41, 8.59): line to (12, 13.17), relative 4.59, -4.58 to
                    // (16.59, 8.59), line to (18, 10), relative -6, 6 to (12, 16), relative -6, -6
                    // to (6, 10), relative 1.41, -1.41 back to (7.41, 8.59), then close. That
                    // makes eight nodes in all.
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(7.41F, 8.59F));
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(12.0F, 13.17F));
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(4.59F, -4.58F));
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(18.0F, 10.0F));
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0F, 6.0F));
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0F, -6.0F));
                    list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(1.41F, -1.41F));
                    list.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                    e1.e_2.a(builder, list, fill);
                    down = builder.b();
                    // Storing the vector in m8.a_2.d lets later calls skip the builder.
                    m8.a_2.d = down;
                }
                String contentDescription = "减少";
                int padding = 20;
                z2_2.b(down, contentDescription, androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.Modifier.Companion, (float) padding), 0L, composer, 432, 8);
                return unit;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // Both skip conditions sit in one if here, so drawing happens in the else branch
                // instead of after an early return.
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    z2_2.b(ia.i_2.x(), "返回", null, 0L, composerImpl, 48, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return unit;
                    }
                }
                // Builds the icon once and caches it.
                androidx.compose.ui.graphics.vector.ImageVector type = a.a_2.a;
                if (type == null) {
                    // Same builder arguments as cases 4 and 5, except the eighth is true where
                    // those pass false.
                    e1.e_2 builder = new e1.e_2("AutoMirrored.Filled.Message", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    p1_2 fill = new p1_2(a1.b0_2.b);
                    // The outline is made by calls on e1.h_2 in four groups, each ended by e().
                    // Its f field is then passed with the fill to e1.e_2.a.
                    e1.h_2 path = new e1.h_2(0);
                    path.l(20.0F, 2.0F);
                    path.j(4.0F, 2.0F);
                    path.g(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                    path.j(2.0F, 22.0F);
                    path.k(4.0F, -4.0F);
                    path.i(14.0F);
                    path.g(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.j(22.0F, 4.0F);
                    path.g(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.e();
                    path.l(18.0F, 14.0F);
                    path.j(6.0F, 14.0F);
                    path.r(-2.0F);
                    path.i(12.0F);
                    path.r(2.0F);
                    path.e();
                    path.l(18.0F, 11.0F);
                    path.j(6.0F, 11.0F);
                    path.j(6.0F, 9.0F);
                    path.i(12.0F);
                    path.r(2.0F);
                    path.e();
                    path.l(18.0F, 8.0F);
                    path.j(6.0F, 8.0F);
                    path.j(6.0F, 6.0F);
                    path.i(12.0F);
                    path.r(2.0F);
                    path.e();
                    e1.e_2.a(builder, path.f, fill);
                    type = builder.b();
                    // Caching in a.a_2.a means the path calls above run at most once while the
                    // field stays set.
                    a.a_2.a = type;
                }
                String contentDescription = "消息";
                z2_2.b(type, contentDescription, null, 0L, composer, 48, 12);
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                androidx.compose.runtime.Composer composerUi = (androidx.compose.runtime.Composer) composer;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerUi.getSkipping()) {
                    composerUi.skipToGroupEnd();
                } else {
                    // Uses the same one-if skip shape as case 6, with the icon from ia.i_2.B().
                    z2_2.b(ia.i_2.B(), "设置", null, 0L, composerUi, 48, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
