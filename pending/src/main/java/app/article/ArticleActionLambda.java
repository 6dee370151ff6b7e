/*
 * Adapts one of four composable calls to a two-argument function. The kind field picks which call
 * runs when invoke is called. The three constructors only fill the same five final fields, so a
 * caller chooses the branch through the kind it passes or the constructor it uses. invoke casts
 * the first argument to the composer, reads and drops the second as a number, and forwards the
 * stored fields plus an integer built from number. It always returns the unit value.
 */
package app.article;

import app.course.Course;
import app.galdelin.ConnectedDevice;
import app.ui.JumpRopeScreens;

public final class ArticleActionLambda implements k8.Function2 {
    public final Object first;
    public final k8.Function0 action;
    public final int number;
    public final Object second;
    public final int kind;

    /**
     * Fixes kind at 3, which no case label matches, so this instance always falls to the default
     * branch and renders a course item with both actions.
     */
    public ArticleActionLambda(Course course, k8.Function0 action, k8.Function0 secondAction, int changed) {
        this.kind = 3;
        this.first = course;
        this.action = action;
        this.second = secondAction;
        this.number = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases 1 to 3 pass number | 1 as the last argument, so a stored 4 becomes 5. Case 0
        // passes a constant 1 there and sends number as the first argument instead.
        switch (this.kind) {
            case 0:
                i0.Composer composer = (i0.Composer) p1;
                ((Number) p2).intValue();
                m8.a_2.g(this.number, (String) this.first, this.action, (ArticleViewModel) this.second, composer, i0.r.Q(1));
                return y7.Unit.INSTANCE;
            case 1:
                i0.Composer composer2 = (i0.Composer) p1;
                ((Number) p2).intValue();
                q8.v_2.b((String) this.first, (String) this.second, this.action, composer2, i0.r.Q(this.number | 1));
                return y7.Unit.INSTANCE;
            case 2:
                i0.Composer composer3 = (i0.Composer) p1;
                ((Number) p2).intValue();
                JumpRopeScreens.DeviceItem((ConnectedDevice) this.first, (Integer) this.second, this.action, composer3, i0.r.Q(this.number | 1));
                return y7.Unit.INSTANCE;
            default:
                i0.Composer composer4 = (i0.Composer) p1;
                ((Number) p2).intValue();
                JumpRopeScreens.CourseItem((Course) this.first, this.action, (k8.Function0) this.second, composer4, i0.r.Q(this.number | 1));
                return y7.Unit.INSTANCE;
        }
    }

    public ArticleActionLambda(Object first, Object second, k8.Function0 action, int number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.action = action;
        this.number = number;
    }

    /**
     * Fixes kind at 0 and keeps the article id in number; the changed argument is not stored.
     */
    public ArticleActionLambda(int articleId, String title, k8.Function0 action, ArticleViewModel viewModel, int changed) {
        this.kind = 0;
        this.number = articleId;
        this.first = title;
        this.action = action;
        this.second = viewModel;
    }
}
