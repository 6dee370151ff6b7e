package app.core

import app.prefs.SecureSessionStore
import com.obbedex.jump.MumuApplication

/**
 * 全局 Application 入口：即 [MumuApplication.instance]
 */
object ApplicationHolder {
    @JvmStatic
    fun getApplication(): MumuApplication = MumuApplication.instance

    @JvmStatic
    fun get(): MumuApplication = MumuApplication.instance

    val application: MumuApplication
        @JvmName("application") get() = MumuApplication.instance

    /** The application's shared parts, as the request code reaches the token store. */
    @JvmStatic
    fun appContainer(): ApplicationHolder = this

    fun tokenStore(): SecureSessionStore = MumuApplication.instance.sessionManager
}
