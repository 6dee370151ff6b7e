package app.article;

import android.content.Context;

import app.stats.ScreenContentLambda;
import app.ui3.ScreenComponents;
import data.remote.dto.CompetitionCategory;
import data.remote.dto.CompetitionItem;
import app.material.j3_2;
import i0.b1_2;
import i0.t2_2;
import java.util.List;

/**
 * Top-bar and dialog content, chosen by kind. first, second and third are cast to different types
 * in each branch.
 */
public final class ArticleDetailLambda implements k8.Function2 {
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
                i0.Composer composer = (i0.Composer) p1;
                int changed = ((Number) p2).intValue();
                // Drawing is skipped, and R() is called instead, only when the low two bits of
                // changed equal 2 and E() returns true. Every other combination draws.
                if ((changed & 3) != 2 || !((i0.ComposerImpl) composer).E()) {
                    k8.Function0 onBack = (k8.Function0) this.first;
                    // second is read on every call, so the title follows the latest
                    // ArticleUiState.
                    String title = ((ArticleUiState) ((t2_2) this.second).getValue()).title;
                    String fallbackTitle = (String) this.third;
                    // The title is picked in order: the state title if it is non-empty, then third
                    // if it is non-empty, then the fixed literal. Only empty strings fall through;
                    // a null would throw on length().
                    if (title.length() == 0) {
                        if (fallbackTitle.length() == 0) {
                            title = "文章详情";
                        } else {
                            title = fallbackTitle;
                        }
                    }
                    ScreenComponents.TopAppBar(onBack, title, null, false, null, composer, 0, 28);
                } else {
                    ((i0.ComposerImpl) composer).R();
                }
                return y7.Unit.INSTANCE;
            case 1:
                i0.Composer composer2 = (i0.Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((i0.ComposerImpl) composer2).E()) {
                    // Here first is the back action, and second and third feed the action slot
                    // that ContextStateLambda builds.
                    ScreenComponents.TopAppBar((k8.Function0) this.first, "我的成就", null, false, q0.g_2.b(composer2, 430253780, new ContextStateLambda(3, (Context) this.second, (b1_2) this.third, false)), composer2, 24624, 12);
                } else {
                    ((i0.ComposerImpl) composer2).R();
                }
                return y7.Unit.INSTANCE;
            case 2:
                i0.Composer composer3 = (i0.Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((i0.ComposerImpl) composer3).E()) {
                    // Both dialog branches build the same card. Only the type of third and the
                    // ScreenContentLambda kind differ: kind 4 for CompetitionCategory, kind 5 for
                    // CompetitionItem.
                    j3_2.b(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(u0.Modifier.Companion, 0.9f), 500), y.e_2.a(12), null, null, null, q0.g_2.b(composer3, 287655457, new ScreenContentLambda((List) this.first, (k8.Function1) this.second, (CompetitionCategory) this.third, 4)), composer3, 196614, 28);
                } else {
                    ((i0.ComposerImpl) composer3).R();
                }
                return y7.Unit.INSTANCE;
            default:
                i0.Composer composer4 = (i0.Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((i0.ComposerImpl) composer4).E()) {
                    j3_2.b(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(u0.Modifier.Companion, 0.9f), 500), y.e_2.a(12), null, null, null, q0.g_2.b(composer4, 1978004535, new ScreenContentLambda((List) this.first, (k8.Function1) this.second, (CompetitionItem) this.third, 5)), composer4, 196614, 28);
                } else {
                    ((i0.ComposerImpl) composer4).R();
                }
                return y7.Unit.INSTANCE;
        }
    }
}
