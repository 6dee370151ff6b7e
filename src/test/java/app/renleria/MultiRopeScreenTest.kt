/*
 * Starts MainActivity with privacy consent set, a signed-in account, Bluetooth on and scan/connect
 * permissions granted, with a Longhua and a Mumu test rope nearby. The test clicks through the
 * competition tab's multi-rope mode, connects both ropes, and starts a counted round of 100
 * despite the warning. After 60 and 100 jumps, the result ranks Mumu first. The helpers search
 * every shown window root, because sheets and dialogs do not appear in the activity's own decor
 * view.
 */
package app.renleria

import android.Manifest
import android.bluetooth.BluetoothManager
import android.view.View
import app.ble.RenleRiaBleManager
import app.ble.RopeBleService
import app.prefs.PrivacyConsentPrefs
import com.obbedex.jump.BackendTestBase
import com.obbedex.jump.MainActivity
import com.obbedex.jump.clickOn
import com.obbedex.jump.composeFramesFollowTheClock
import com.obbedex.jump.screenText
import com.obbedex.jump.shownRoots
import com.obbedex.jump.showFrames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rope.StandInRope

/** A multi-rope match from the app's start: the competition tab's 多绳模式 with a rope of each brand. */
class MultiRopeScreenTest : BackendTestBase() {

    /**
     * setup() runs on first access, at screen.get(), which comes after the preferences, the
     * account and the ropes are in place.
     */
    private val screen by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    @After
    fun close() {
        screen.pause().stop().destroy()
        // These holders outlive the activity, so they are cleared to let the next test start
        // without them.
        RenleRiaBleManager.instance = null
        RopeBleService.instance = null
    }

    private fun roots(): List<View> = shownRoots(screen.get())

    private fun shown() = roots().flatMap(::screenText)

    /** Runs frames until [text] shows (the backend and the ropes answer in their time), for up to 20 s. */
    private fun awaitText(text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (shown().none { text in it }) {
            check(System.currentTimeMillis() < end) { "\"$text\" not shown: ${shown()}" }
            Thread.sleep(20)
            // Frames are drawn in every root each round, because the awaited text may be in any
            // window.
            roots().forEach { showFrames(it) }
        }
    }

    private fun click(text: String) {
        awaitText(text)
        // Clicks in the last shown root that carries the text, so a sheet or dialog showing the
        // same text is used ahead of an earlier root.
        clickOn(roots().last { view -> screenText(view).any { text in it } }, text)
        roots().forEach { showFrames(it) }
    }

    @Test
    fun aCountedRoundWithAMumuAndALonghuaRopeCountsAndRanksBoth() {
        PrivacyConsentPrefs(app).setAgreed()
        signIn()
        composeFramesFollowTheClock()
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val longhua = StandInRope(StandInRope.Protocol.LONGHUA, "A8:00:00:00:00:01").placeNearby(app)
        val mumu = StandInRope(StandInRope.Protocol.MUMU, "A9:00:00:00:00:01").placeNearby(app)

        screen.get()
        click("竞赛")
        click("多绳模式")
        click("添加跳绳")
        click("ROPE SKIP")
        awaitText("已连接 1/6")
        // The next rope is picked once the first one's connect has ended.
        repeat(10) { roots().forEach { showFrames(it) } }
        click("Mumu")
        awaitText("已连接 2/6")
        click("定数")
        click("100 圈")
        click("开始定数 100 圈")
        click("仍要开始")
        awaitText("暂停")
        // Both ropes report running, so the start reached each connected rope.
        assertTrue(longhua.running && mumu.running)

        longhua.jump(60)
        mumu.jump(100)
        awaitText("本局成绩")
        val result = shown()
        // The first "1" marks the winner's rank; the six texts after it are the two rows of rank,
        // name and count.
        val first = result.indexOf("1")
        assertEquals(listOf("1", "Mumu", "100", "2", "ROPE SKIP 000001", "60"), result.subList(first, first + 6))
    }
}
