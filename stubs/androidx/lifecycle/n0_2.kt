// Bridge: R8-merged holder of the lifecycle view-tree helpers, handing on to the real library.
package androidx.lifecycle

import android.view.View

object n0_2 {
    @JvmStatic fun f(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
    @JvmStatic fun l(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)
    @JvmStatic fun g(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
}
