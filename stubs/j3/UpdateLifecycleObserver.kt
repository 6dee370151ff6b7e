// The app's lifecycle observer group under its R8 name: kind 1 tells the app-update ViewModel that
// the screen is back in front (after the install-permission setting), so a held install resumes.
package j3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.update.AppUpdateViewModel
import app.update.ResetContinuation3

class n_2(@JvmField val target: Any?, @JvmField val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            (target as AppUpdateViewModel).onAction(ResetContinuation3)
        }
    }
}
