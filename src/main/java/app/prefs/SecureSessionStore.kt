/*
 * Stores the session tokens and the serialised user in EncryptedSharedPreferences, under a
 * keystore master key, with AES256-SIV for keys and AES256-GCM for values. The encrypted file is
 * opened once in init, and prefs, getInstance and the token getters all read that same store.
 * saveTokens writes both tokens in one edit, so they change together.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.obbedex.jump.MumuApplication
import data.remote.dto.User
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SecureSessionStore(context: Context) {
    val userStore: SharedPreferences

    init {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        userStore = EncryptedSharedPreferences.create(
            context,
            "session_prefs_encrypted",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /** The same preferences under the name the session writers use. */
    val prefs: SharedPreferences get() = userStore

    fun getUserToken(): String? = userStore.getString("user_token", null)

    fun getToken(): String? = getUserToken()

    fun saveUser(user: User) {
        val json = Json.encodeToString(user)
        userStore.edit { putString("user_object", json) }
    }

    fun saveTokens(token: String?, refreshToken: String?) {
        userStore.edit {
            // Passing null for a token removes its key, because SharedPreferences treats putString
            // with null as a removal.
            putString("user_token", token)
            putString("refresh_token", refreshToken)
        }
    }

    companion object {
        /** The application's store, created in MumuApplication.onCreate. */
        fun getInstance(): SecureSessionStore = MumuApplication.instance.sessionManager
    }
}
