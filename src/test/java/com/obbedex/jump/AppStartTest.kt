/*
 * Checks that application start sets the instance, a session store that keeps its file unreadable
 * in the clear, the WeChat API, and the rope brands in registry order.
 */
package com.obbedex.jump

import com.obbedex.jump.data.bluetooth.brand.RopeBrandRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import wechat.WxApiHolder

class AppStartTest : AppTestBase() {

    @Test
    fun onCreateBuildsTheEncryptedSessionStoreWechatApiAndBrands() {
        assertSame(app, MumuApplication.instance)

        app.sessionManager.saveTokens("access-1", "refresh-1")
        assertEquals("access-1", app.sessionManager.getUserToken())
        // The file on disk holds neither the key names nor the values in the clear.
        val raw = app.getSharedPreferences("session_prefs_encrypted", 0).all
        assertFalse(raw.containsKey("user_token"))
        assertFalse(raw.values.any { it == "access-1" })

        assertNotNull(WxApiHolder.api)
        assertEquals(listOf("mumu", "longhua"), RopeBrandRegistry.getAllBrands().map { it.id })
    }
}
