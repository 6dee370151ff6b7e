/*
 * Opens the private rope_session_prefs file through MumuApplication.instance, so the application
 * instance must exist before construction; INSTANCE is a volatile slot.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.obbedex.jump.MumuApplication

/**
 * 当前训练会话的轻量持久化
 */
class RopeSessionPrefs {
    val prefs: SharedPreferences =
        MumuApplication.instance.applicationContext.getSharedPreferences("rope_session_prefs", Context.MODE_PRIVATE)

    companion object {
        @Volatile
        var INSTANCE: RopeSessionPrefs? = null
    }
}
