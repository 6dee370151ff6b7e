package app.prefs

import android.content.Context
import android.content.SharedPreferences

class PrivacyConsentPrefs(context: Context) {
    /**
     * Private preferences file opened through the application context.
     */
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("privacy_consent_prefs", Context.MODE_PRIVATE)

    companion object
}
