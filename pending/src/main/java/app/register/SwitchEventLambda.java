/*
 * Holds captured values and, like SwitchActionLambda, picks one of five composable calls by
 * caseIndex when invoked with a Composer. Unlike that class, it also stores an int offset, which
 * the calls either fold into their trailing argument or pass on directly. It also keeps the second
 * slot typed as a kotlin Function. Each constructor either fixes caseIndex or takes it as a
 * parameter, and places its values in the slots the matching case reads.
 */
package app.register;

import androidx.compose.runtime.Composer;
import app.competition.ClassicCompetitionRoute;
import app.profile2.ProfileViewModel;
import app.ui.JumpRopeScreens;
import data.remote.dto.CompetitionCategory;
import data.remote.dto.CompetitionItem;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchEventLambda implements Function2 {
    public final int caseIndex;
    public final Object first;
    /**
     * Typed as Function so it can hold a Function1 or a Function0: cases 0 to 3 cast it to
     * Function1, the default branch to Function0.
     */
    public final Function second;
    public final Object third;
    public final Object fourth;
    /**
     * Cases 0, 2 and 3 pass offset | 1 to i0.r.Q, so offset 8 becomes 9 and an already odd offset
     * is unchanged. Case 1 passes offset as its own argument, and the default branch passes it
     * after the Q value.
     */
    public final int offset;

    public SwitchEventLambda(RegisterUiState registerUiState, Function1 composableFunction, Function0 function0, Function1 composableFunction2, int i2) {
        this.caseIndex = 0;
        this.first = registerUiState;
        this.second = composableFunction;
        this.third = function0;
        this.fourth = composableFunction2;
        this.offset = i2;
    }

    /**
     * Used for cases 2 and 3, where fourth is read as a CompetitionItem or a CompetitionCategory
     * respectively.
     */
    public SwitchEventLambda(List list, Object obj, Function1 composableFunction, Function0 function0, int i2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = list;
        this.fourth = obj;
        this.second = composableFunction;
        this.third = function0;
        this.offset = i2;
    }

    /**
     * Always builds the default branch with caseIndex 4; here the last parameter, not i2, becomes
     * offset.
     */
    public SwitchEventLambda(Function0 function0, Function0 function02, Function0 function03, ProfileViewModel profileViewModel, int i2, int offset) {
        this.caseIndex = 4;
        this.third = function0;
        this.first = function02;
        this.second = function03;
        this.fourth = profileViewModel;
        this.offset = offset;
    }

    /**
     * Always builds case 1; i2 becomes the offset handed to rangePicker.
     */
    public SwitchEventLambda(androidx.compose.ui.Modifier modifier, String str, p8.k_2 range, int i2, Function1 composableFunction, int i3) {
        this.caseIndex = 1;
        this.first = modifier;
        this.fourth = str;
        this.third = range;
        this.offset = i2;
        this.second = composableFunction;
    }

    // Each case forwards the captured values to a different composable
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any index above 3 or below 0 reaches the default branch.
        switch (this.caseIndex) {
            case 0:
                JumpRopeScreens.registerContent((RegisterUiState) this.first, (Function1) this.second, (Function0) this.third, (Function1) this.fourth, (Composer) obj, i0.r.Q(this.offset | 1));
                break;
            case 1:
                ClassicCompetitionRoute.rangePicker((androidx.compose.ui.Modifier) this.first, (String) this.fourth, (p8.k_2) this.third, this.offset, (Function1) this.second, (Composer) obj, i0.r.Q(24625));
                break;
            case 2:
                io.ktor.util.t_2.g((List) this.first, (CompetitionItem) this.fourth, (Function1) this.second, (Function0) this.third, (Composer) obj, i0.r.Q(this.offset | 1));
                break;
            case 3:
                io.ktor.util.t_2.e((List) this.first, (CompetitionCategory) this.fourth, (Function1) this.second, (Function0) this.third, (Composer) obj, i0.r.Q(this.offset | 1));
                break;
            default:
                no.nordicsemi.android.ble.e_2.q((Function0) this.third, (Function0) this.first, (Function0) this.second, (ProfileViewModel) this.fourth, (Composer) obj, i0.r.Q(1), this.offset);
                break;
        }
        return Unit.INSTANCE;
    }
}
