// Bridge: R8 name of androidx.activity.EdgeToEdge (the file class), handing on to the real library.
package c;

import androidx.activity.EdgeToEdge;

public final class q_2 {
    /** The default navigation bar scrims of enableEdgeToEdge(). */
    public static final int a = EdgeToEdge.getDefaultLightScrim();
    public static final int b = EdgeToEdge.getDefaultDarkScrim();

    private q_2() {}
}
