/*
 * Records whether the user has accepted the privacy policy, as one boolean in a private
 * SharedPreferences file that stays false until setAgreed writes true.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class PrivacyConsentPrefs(context: Context) {
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("privacy_consent_prefs", Context.MODE_PRIVATE)

    /** 是否已同意隐私政策与服务条款 */
    fun hasAgreed(): Boolean = prefs.getBoolean(KEY_AGREED, false)

    /** 记录用户已同意，之后启动不再询问 */
    fun setAgreed() {
        prefs.edit().putBoolean(KEY_AGREED, true).apply()
    }

    companion object
}

private const val KEY_AGREED = "agreed"
