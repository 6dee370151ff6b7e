package com.obbedex.jump

import android.os.Looper
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendStandIn

/**
 * Starts the app under Robolectric the way a device does (MumuApplication, then MainActivity),
 * talking to the backend stand-in on localhost, and prints what the screen shows:
 * `mvn -q test -Dtest=StartApp`. (Not part of the test run: its name matches no test pattern.)
 */
class StartApp : AppTestBase() {

    @Test
    fun start() {
        BackendStandIn.shared()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("---- screen ----")
        screenText(activity.window.decorView).forEach(::println)
        // Dialogs shown over the activity (the first start's privacy consent) have windows of their own.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("---- dialog ----")
            screenText(dialog.window!!.decorView).forEach(::println)
        }
        println("----------------")
    }
}
