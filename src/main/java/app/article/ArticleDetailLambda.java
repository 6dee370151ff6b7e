/*
 * Supplies four composable bodies through one two-argument function. kind chooses which body to
 * emit, and three untyped fields hold that body's inputs. Every branch follows the same pattern:
 * cast the first argument to a composer, check the change flags in the second, then either emit
 * the content or tell the composer to skip to the end of the current group. Two branches draw a
 * top app bar, one titled from observed article state. The other two wrap a competition list in
 * identical outer containers.
 */
package app.article;

import android.content.Context;

import app.stats.ScreenContentLambda;
import app.ui3.ScreenComponents;
import data.remote.dto.CompetitionCategory;
import data.remote.dto.CompetitionItem;
import app.material.j3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.List;

public final class ArticleDetailLambda implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ArticleDetailLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer reports it may skip. For example, changed 6 gives 6 & 3 = 2 and may
                // skip, while 5 gives 1 and always emits.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) this.first;
                    // The title is read from the state inside the body, so a change to that state
                    // value recomposes this branch.
                    String title = ((ArticleUiState) ((State) this.second).getValue()).getTitle();
                    String fallbackTitle = (String) this.third;
                    // An empty loaded title falls back to the passed title, and the fixed default
                    // text is shown only when both are empty. A non-empty loaded title always
                    // wins.
                    if (title.length() == 0) {
                        if (fallbackTitle.length() == 0) {
                            title = "文章详情";
                        } else {
                            title = fallbackTitle;
                        }
                    }
                    ScreenComponents.INSTANCE.TopAppBar(onBack, title, null, false, null, composer, 0, 28);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // The actions slot is filled by a ContextStateLambda of kind 3, which shares
                    // the context and mutable state held in second and third.
                    ScreenComponents.INSTANCE.TopAppBar((kotlin.jvm.functions.Function0) this.first, "我的成就", null, false, q0.g_2.b(composer2, 430253780, new ContextStateLambda(3, (Context) this.second, (MutableState) this.third, false)), composer2, 24624, 12);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    // This branch and the default build identical outer calls. The only
                    // differences are the CompetitionCategory selection and nested kind 4 here,
                    // against a CompetitionItem and kind 5 in the default.
                    j3_2.b(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, 0.9f), 500), y.e_2.a(12), null, null, null, q0.g_2.b(composer3, 287655457, new ScreenContentLambda((List) this.first, (kotlin.jvm.functions.Function1) this.second, (CompetitionCategory) this.third, 4)), composer3, 196614, 28);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    j3_2.b(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, 0.9f), 500), y.e_2.a(12), null, null, null, q0.g_2.b(composer4, 1978004535, new ScreenContentLambda((List) this.first, (kotlin.jvm.functions.Function1) this.second, (CompetitionItem) this.third, 5)), composer4, 196614, 28);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
