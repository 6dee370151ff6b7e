package app.competition;

import app.login.LoginUiState;
import app.login.LoginViewModel;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import coil.compose.AsyncImagePainter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda with five untyped slots and a changed mask. Four constructors each fix kind
 * and fill the slots in their own order. invoke casts the slots back and forwards them, with
 * i0.r.Q(changed | 1), to one of four composables. Kind 0 takes two Strings, a List, a Function0
 * and a Function1; kinds 1 and 2 take a LoginViewModel or a LoginUiState; kind 3 draws an
 * AsyncImagePainter image. Slot order differs per kind, so a constructor and its invoke branch
 * must change together.
 */
public final class SwitchingContent implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Comes from the caller; every branch ORs in 1 before passing it on, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int changed;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 0 reads the slots in plain order, first through fifth.
                io.ktor.utils.io.h0_2.h((String) this.first, (String) this.second, (List) this.third, (Function0) this.fourth, (Function1) this.fifth, composer, i0.r.Q(this.changed | 1));
                return y7.c0.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // For example, new SwitchingContent(vm, a, b, c, f, 4) stores fourth=a, second=b,
                // third=c, and this calls e_2.k(vm, a, b, c, f, composer, Q(5)).
                no.nordicsemi.android.ble.e_2.k((LoginViewModel) this.first, (Function0) this.fourth, (Function0) this.second, (Function0) this.third, (Function1) this.fifth, composer2, i0.r.Q(this.changed | 1));
                return y7.c0.a;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Slots are read as fifth, fourth, second, third, mirroring how the kind 2
                // constructor stored its arguments.
                no.nordicsemi.android.ble.e_2.j((LoginUiState) this.first, (Function1) this.fifth, (Function0) this.fourth, (Function0) this.second, (Function1) this.third, composer3, i0.r.Q(this.changed | 1));
                return y7.c0.a;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // The String sits in first although it is the third argument here and in the
                // constructor.
                t3.p_2.c((Modifier) this.second, (AsyncImagePainter) this.third, (String) this.first, (Alignment) this.fourth, (ContentScale) this.fifth, composer4, i0.r.Q(this.changed | 1));
                return y7.c0.a;
        }
    }

    /**
     * Stores each argument in the slot of the same position.
     */
    public SwitchingContent(String str, String str2, List list, Function0 function0, Function1 composableFunction, int i) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.third = list;
        this.fourth = function0;
        this.fifth = composableFunction;
        this.changed = i;
    }

    /**
     * The first Function1 goes to fifth, the Function0 values to fourth and second, and the second
     * Function1 to third.
     */
    public SwitchingContent(LoginUiState loginUiState, Function1 composableFunction, Function0 function0, Function0 function02, Function1 composableFunction2, int i) {
        this.kind = 2;
        this.first = loginUiState;
        this.fifth = composableFunction;
        this.fourth = function0;
        this.second = function02;
        this.third = composableFunction2;
        this.changed = i;
    }

    /**
     * The first Function0 goes to fourth, the next two to second and third.
     */
    public SwitchingContent(LoginViewModel loginViewModel, Function0 function0, Function0 function02, Function0 function03, Function1 composableFunction, int i) {
        this.kind = 1;
        this.first = loginViewModel;
        this.fourth = function0;
        this.second = function02;
        this.third = function03;
        this.fifth = composableFunction;
        this.changed = i;
    }

    /**
     * Modifier goes to second, the painter to third and the String to first.
     */
    public SwitchingContent(Modifier modifier, AsyncImagePainter state, String str, Alignment alignment, ContentScale layoutContent, int i) {
        this.kind = 3;
        this.second = modifier;
        this.third = state;
        this.first = str;
        this.fourth = alignment;
        this.fifth = layoutContent;
        this.changed = i;
    }
}
