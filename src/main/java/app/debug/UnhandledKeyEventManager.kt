package app.debug

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference

/** What handleUnhandledKeyEvent keeps per view: the last event it dispatched and the views holding pressed keys. */
class UnhandledKeyEventManager {
    var lastListenerDispatchedToWeakReference: WeakReference<KeyEvent>? = null
    var pressedListeners: SparseArray<WeakReference<View>>? = null
}
