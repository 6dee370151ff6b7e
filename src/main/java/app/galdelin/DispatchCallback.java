/*
 * Composable-content callback that holds two captured objects and an int flags value. On invoke it
 * casts the two objects to the types that the selected screen needs and calls that screen with the
 * Composer from the first argument. Variants 0 to 5 each pick a fixed screen, and any other value
 * goes to t_2.p with a ShareViewModel. A pair of objects that does not match the variant fails
 * with ClassCastException only when invoke runs, not at construction.
 */
package app.galdelin;

import app.bottombar.BottomBars;
import app.competition.CompetitionViewModel;
import app.competition2.CompetitionFormViewModel;
import app.course.Course;
import androidx.navigation.NavHostController;
import app.profile.ui.ShareViewModel;
import app.profile2.AccountScreens;
import app.profile2.ProfileViewModel;
import app.ui.JumpRopeScreens;
import androidx.compose.runtime.Composer;
import io.ktor.util.t_2;
import io.ktor.utils.io.h0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DispatchCallback implements Function2 {
    public final int $variant;
    public final Object $first;
    public final Object $second;
    public final int $flags;

    /**
     * In the general constructor the arguments come in this order: flags, variant, first object,
     * second object.
     */
    public DispatchCallback(int i, int i2, Object obj, Object obj2) {
        this.$variant = i2;
        this.$first = obj;
        this.$second = obj2;
        this.$flags = i;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Variants 0, 4 and 5 give i0.r.Q the value 1 and pass the raw flags as a separate
                // last argument. Variants 1, 2, 3 and the default OR 1 into the flags instead, so
                // flags 6 becomes 7 before i0.r.Q.
                JumpRopeScreens.galdeLinScreen((Function0) this.$first, (GaldeLinViewModel) this.$second, composer, i0.r.Q(1), this.$flags);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                AccountScreens.accountScreen((Function0) this.$first, (ProfileViewModel) this.$second, composer, i0.r.Q(this.$flags | 1));
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // The course comes from $second and the action from $first, which is the reverse
                // of their order in the call.
                JumpRopeScreens.courseCard((Course) this.$second, (Function0) this.$first, composer, i0.r.Q(this.$flags | 1));
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                // For variant 3, $first must be a String and $second a Function1.
                BottomBars.bottomBar((String) this.$first, (Function1) this.$second, composer, i0.r.Q(this.$flags | 1));
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                h0_2.i((CompetitionViewModel) this.$first, (NavHostController) this.$second, composer, i0.r.Q(1), this.$flags);
                break;
            }
            case 5: {
                Composer composer = (Composer) obj;
                t_2.j((CompetitionFormViewModel) this.$first, (NavHostController) this.$second, composer, i0.r.Q(1), this.$flags);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                t_2.p((Function0) this.$first, (ShareViewModel) this.$second, composer, i0.r.Q(this.$flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The course constructor fixes variant 2 and stores the course as $second and the action as
     * $first, matching the casts in case 2.
     */
    public DispatchCallback(Course course, Function0 function0, int i) {
        this.$variant = 2;
        this.$second = course;
        this.$first = function0;
        this.$flags = i;
    }

    /**
     * In the five-argument constructor the variant comes from the last int and the flags from the
     * fourth argument.
     */
    public DispatchCallback(Object obj, Object obj2, int i, int i2, int i3) {
        this.$variant = i3;
        this.$first = obj;
        this.$second = obj2;
        this.$flags = i2;
    }
}
