/*
 * Sets up process-wide state when the application starts: a static instance, the session store,
 * the WeChat API holder and the registered rope brands. Activities such as MainActivity read the
 * session store through the static instance.
 */
package com.obbedex.jump

import android.app.Application

import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry
import com.obbedex.jump.data.bluetooth.brand.longhua.LonghuaRopeBrand
import com.obbedex.jump.data.bluetooth.brand.mumu.MumuRopeBrand

import app.prefs.SecureSessionStore

import wechat.WxApiHolder

/**
 * 跳绳应用的 Application 类
 *
 * 在此类中初始化全局组件：
 * - 会话存储
 * - 微信 API
 * - 跳绳品牌注册
 */
class MumuApplication : Application() {

    lateinit var sessionManager: SecureSessionStore

    override fun onCreate() {
        super.onCreate()
        // Assigned first, because reading the lateinit instance before this line throws.
        instance = this

        // 初始化会话存储
        sessionManager = SecureSessionStore(applicationContext)

        // 初始化微信 API
        WxApiHolder.init(applicationContext)

        // 注册跳绳品牌
        RopeBrandRegistry.registerBrands(MumuRopeBrand.BRAND, LonghuaRopeBrand.BRAND)
    }

    companion object {
        lateinit var instance: MumuApplication
    }
}
