// Bridges: R8 names of androidx.activity (the inlined enableEdgeToEdge()),
// handing on to the real library.
package c

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle

/** SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode). */
fun m0_2(lightScrim: Int, darkScrim: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)

/** The default detectDarkMode of SystemBarStyle.auto: the night bit of the ui mode. */
object k0_2 {
    @JvmField
    val g: (Resources) -> Boolean = {
        (it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

/**
 * EdgeToEdgeBase and its API-level subclasses, which the library keeps package-private: b() is
 * setUp, a() is adjustLayoutInDisplayCutoutMode, both handed on to the library's own class.
 */
open class r protected constructor(implName: String) {
    constructor() : this("EdgeToEdgeBase")

    private val impl: Any = Class.forName("androidx.activity.$implName").getDeclaredConstructor()
        .also { it.isAccessible = true }.newInstance()

    private fun call(name: String, vararg args: Any?) {
        val method = impl.javaClass.methods.first { it.name == name }
        method.isAccessible = true
        method.invoke(impl, *args)
    }

    fun b(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
          statusBarIsDark: Boolean, navigationBarIsDark: Boolean) =
        call("setUp", statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)

    fun a(window: Window) = call("adjustLayoutInDisplayCutoutMode", window)
}

class t_2 : r("EdgeToEdgeApi28")
open class u_2 : r("EdgeToEdgeApi29")
class v_2 : r("EdgeToEdgeApi30")
