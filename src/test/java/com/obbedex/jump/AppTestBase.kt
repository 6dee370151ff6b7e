package com.obbedex.jump

import keystore.AndroidKeyStoreStandIn
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Starts MumuApplication the way a device does, after the AndroidKeyStore stand-in is installed
 * (a device has the keystore before any app starts).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTestBase {
    lateinit var app: MumuApplication

    @Before
    fun startApplication() {
        AndroidKeyStoreStandIn.install()
        app = RuntimeEnvironment.getApplication() as MumuApplication
    }
}
