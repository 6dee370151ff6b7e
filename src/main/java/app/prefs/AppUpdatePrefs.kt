/*
 * Holds the private app_update_prefs SharedPreferences file, opened through the application
 * context.
 */
package app.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class AppUpdatePrefs(context: Application) {
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("app_update_prefs", Context.MODE_PRIVATE)

    companion object
}
