/*
 * Receives WeChat SDK callbacks, hands each intent to a new WxEventHandler through the shared API
 * object, then closes itself.
 */
package com.obbedex.jump.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wechat.WxApiHolder
import app.wechat.WxEventHandler

/**
 * 微信 SDK 回调入口
 */
class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Creates the API before use; if api is still null the intent is ignored.
        WxApiHolder.getOrCreate(applicationContext)
        val intent = intent

        WxApiHolder.api?.handleIntent(intent, WxEventHandler())
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        WxApiHolder.api?.handleIntent(intent, WxEventHandler())
        finish()
    }
}
