/*
 * Packs up to four captured values into one Function2 so a single class can stand in for ten
 * different composable calls. Each constructor writes its arguments into the slots first to fourth
 * in its own order. invoke then reads the slots back by caseIndex, casts them to the types that
 * case expects and passes them on with the Composer taken from its first argument. The slot a
 * constructor fills for each value must therefore match what the chosen case reads. Every call
 * returns Unit.INSTANCE.
 */
package app.register;

import androidx.compose.runtime.Composer;
import app.home.HomeActionMenu;
import app.renleria.JumpScreenKt;
import app.renleria.RenleRiaUiState;
import app.galdelin.ConnectedDevice;
import app.ui.JumpRopeScreens;
import data.remote.dto.CompetitionCategory;
import data.remote.dto.CompetitionItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchActionLambda implements Function2 {
    /**
     * Selects the branch of invoke; any value outside 0 to 8, negative ones included, falls to the
     * default branch.
     */
    public final int caseIndex;
    /**
     * The slots are untyped and their meaning depends on caseIndex: first holds a RenleRiaUiState
     * for cases 7 and 8 but a Function0 for the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General form where arguments land in slot order, the layout cases 0 and 2 read.
     */
    public SwitchActionLambda(Object obj, Object obj2, Object obj3, Object obj4, int i2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    // Each case forwards the captured values to a different composable
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value stored in the wrong slot for its case fails here with a ClassCastException, not
        // when the object is built.
        switch (this.caseIndex) {
            case 0:
                JumpRopeScreens.registerScreen((FormStateFactory) this.first, (Function0) this.second, (Function0) this.third, (Function1) this.fourth, (Composer) obj, i0.r.Q(1));
                break;
            case 1:
                JumpRopeScreens.deviceStatusBar((Function0) this.second, (Function0) this.third, (ConnectedDevice) this.first, (Integer) this.fourth, (Composer) obj, i0.r.Q(1));
                break;
            case 2:
                HomeActionMenu.actionItem((androidx.compose.ui.graphics.vector.ImageVector) this.first, (String) this.second, (String) this.third, (androidx.compose.ui.Modifier) this.fourth, (Composer) obj, i0.r.Q(49));
                break;
            case 3:
                JumpRopeScreens.messageDialog((String) this.first, (String) this.third, (String) this.fourth, (Function0) this.second, (Composer) obj, i0.r.Q(1));
                break;
            case 4:
                io.ktor.utils.io.h0_2.o((String) this.first, (Function1) this.fourth, (Function0) this.second, (Function0) this.third, (Composer) obj, i0.r.Q(1));
                break;
            case 5:
                io.ktor.util.t_2.f((CompetitionCategory) this.first, (List) this.second, (Function1) this.fourth, (String) this.third, (Composer) obj, i0.r.Q(1));
                break;
            case 6:
                io.ktor.util.t_2.h((CompetitionItem) this.first, (List) this.second, (Function1) this.fourth, (String) this.third, (Composer) obj, i0.r.Q(1));
                break;
            case 7:
                JumpScreenKt.resultSection((RenleRiaUiState) this.first, (Function0) this.second, (Function0) this.third, (androidx.compose.ui.Modifier) this.fourth, (Composer) obj, i0.r.Q(1));
                break;
            case 8:
                JumpScreenKt.ruleSettings((RenleRiaUiState) this.first, (Function1) this.fourth, (Function0) this.second, (androidx.compose.ui.Modifier) this.third, (Composer) obj, i0.r.Q(1));
                break;
            default:
                // Reads all four slots as Function0, so it serves caseIndex 9 and any other
                // unmatched index.
                io.ktor.utils.io.d0.p((Function0) this.second, (Function0) this.third, (Function0) this.first, (Function0) this.fourth, (Composer) obj, i0.r.Q(3457));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Puts the String in third and the Function1 in fourth, the layout cases 5 and 6 read.
     */
    public SwitchActionLambda(Object obj, List list, Function1 function1, String str, int i2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = obj;
        this.second = list;
        this.fourth = function1;
        this.third = str;
    }

    /**
     * Function1 goes to fourth and Function0 to second, matching cases 4 and 8; case 8 then reads
     * third as a Modifier, while case 4 reads it as a Function0.
     */
    public SwitchActionLambda(Object obj, Function1 function1, Function0 function0, Object obj2, int i2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = obj;
        this.fourth = function1;
        this.second = function0;
        this.third = obj2;
    }

    /**
     * Always builds case 3: the three strings fill first, third and fourth and the Function0 fills
     * second, in the slots messageDialog is given them from.
     */
    public SwitchActionLambda(String first, String third, String fourth, Function0 second, int i2) {
        this.caseIndex = 3;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * The two Function0 values fill second and third, the layout shared by cases 1 and 7 and by
     * the default branch.
     */
    public SwitchActionLambda(Function0 function0, Function0 function02, Object obj, Object obj2, int i2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = function0;
        this.third = function02;
        this.first = obj;
        this.fourth = obj2;
    }
}
