package app.competition;

import app.login.LoginUiState;
import app.login.LoginViewModel;
import java.util.List;

/**
 * One class serves four composable call sites. Each constructor fixes kind and decides which slot
 * gets which argument, and invoke reads the slots back by kind.
 */
public final class SwitchingContent implements k8.e_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts in each case must match what the matching constructor stored, or invoke throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                i0.l_2 composer = (i0.l_2) obj;
                ((Number) obj2).intValue();
                // The stored changed flags are passed on with bit 0 set, for example 4 becomes 5.
                io.ktor.utils.io.h0_2.h((String) this.first, (String) this.second, (List) this.third, (k8.a_2) this.fourth, (k8.c_2) this.fifth, composer, i0.r.Q(this.changed | 1));
                return y7.c0.a;
            case 1:
                i0.l_2 composer2 = (i0.l_2) obj;
                ((Number) obj2).intValue();
                no.nordicsemi.android.ble.e_2.k((LoginViewModel) this.first, (k8.a_2) this.fourth, (k8.a_2) this.second, (k8.a_2) this.third, (k8.c_2) this.fifth, composer2, i0.r.Q(this.changed | 1));
                return y7.c0.a;
            case 2:
                i0.l_2 composer3 = (i0.l_2) obj;
                ((Number) obj2).intValue();
                no.nordicsemi.android.ble.e_2.j((LoginUiState) this.first, (k8.c_2) this.fifth, (k8.a_2) this.fourth, (k8.a_2) this.second, (k8.c_2) this.third, composer3, i0.r.Q(this.changed | 1));
                return y7.c0.a;
            default:
                i0.l_2 composer4 = (i0.l_2) obj;
                ((Number) obj2).intValue();
                t3.p_2.c((u0.m_2) this.second, (t3.n_2) this.third, (String) this.first, (u0.b_2) this.fourth, (n1.o_2) this.fifth, composer4, i0.r.Q(this.changed | 1));
                return y7.c0.a;
        }
    }

    public SwitchingContent(String str, String str2, List list, k8.a_2 function0, k8.c_2 composableFunction, int i) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.third = list;
        this.fourth = function0;
        this.fifth = composableFunction;
        this.changed = i;
    }

    /**
     * kind 2 puts the first callback in fifth and the last in third. Case 2 depends on that order.
     */
    public SwitchingContent(LoginUiState loginUiState, k8.c_2 composableFunction, k8.a_2 function0, k8.a_2 function02, k8.c_2 composableFunction2, int i) {
        this.kind = 2;
        this.first = loginUiState;
        this.fifth = composableFunction;
        this.fourth = function0;
        this.second = function02;
        this.third = composableFunction2;
        this.changed = i;
    }

    /**
     * kind 1 puts the first callback in fourth, then second, then third.
     */
    public SwitchingContent(LoginViewModel loginViewModel, k8.a_2 function0, k8.a_2 function02, k8.a_2 function03, k8.c_2 composableFunction, int i) {
        this.kind = 1;
        this.first = loginViewModel;
        this.fourth = function0;
        this.second = function02;
        this.third = function03;
        this.fifth = composableFunction;
        this.changed = i;
    }

    /**
     * kind 3 puts the string in first, although it is the third parameter.
     */
    public SwitchingContent(u0.m_2 modifier, t3.n_2 state, String str, u0.b_2 alignment, n1.o_2 layoutContent, int i) {
        this.kind = 3;
        this.second = modifier;
        this.third = state;
        this.first = str;
        this.fourth = alignment;
        this.fifth = layoutContent;
        this.changed = i;
    }
}
