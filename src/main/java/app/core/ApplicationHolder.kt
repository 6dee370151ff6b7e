package app.core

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
}
