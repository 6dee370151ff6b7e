/*
 * Supplies one of five fixed no-argument results chosen by kind: kind 0 writes a debug log under
 * the GaldeLinViewModel tag, kinds 0 and 1 return Unit, kind 2 a new g0_2, kind 3 null, and any
 * other kind the value of i0.r.H for "training".
 */
package app.galdelin;

import android.util.Log;
import kotlin.jvm.functions.Function0;
import r9.g0_2;
import kotlin.Unit;

public final class ViewModelAction implements Function0 {

    public final int kind;

    public ViewModelAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Return types differ by kind, so a caller must know which kind it holds before using the
        // result.
        switch (kind) {
            case 0:
                Log.d("GaldeLinViewModel", "[isScanning] \u26a0\ufe0f launch block \u6267\u884c\u5b8c\u6bd5\uff08finally\uff09\uff0c\u4f46\u626b\u63cf\u53ef\u80fd\u4ecd\u5728\u8fdb\u884c\u4e2d");
                return unit;
            case 1:
                return unit;
            case 2:
                return new g0_2();
            case 3:
                return null;
            default:
                return i0.r.H("training", i0.w0_2.j);
        }
    }
}
