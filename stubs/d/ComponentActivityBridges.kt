// Bridge: R8 name of androidx.activity.compose.ComponentActivityKt, handing on to the real library.
package d

import android.view.ViewGroup

object h_2 {
    /** ComponentActivityKt.DefaultActivityContentLayoutParams (private there). */
    @JvmField
    val a = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
