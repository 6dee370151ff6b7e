/*
 * Renders RankingScreen in a bare activity with a new NavHostController and reads its texts in
 * screen order. The first two texts are the tab labels. After them, each leaderboard row gives
 * five texts: rank, rank label, initial, name and score. Names built from phone numbers show
 * masked, and the full number appears nowhere. Clicking the second tab swaps the list for a
 * coming-soon message, and clicking the first tab brings the list back.
 */
package app.ranking

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import com.obbedex.jump.AppTestBase
import com.obbedex.jump.clickOn
import com.obbedex.jump.screenText
import com.obbedex.jump.showFrames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The discover tab: the main tabs are not reachable yet, so the test shows RankingScreen as
 * the tab does.
 */
class RankingScreenTest : AppTestBase() {

    @Before
    fun framesFollowTheClock() = com.obbedex.jump.composeFramesFollowTheClock()

    @Test
    fun theLeaderboardMasksPhoneNumbersAndTheOtherTabIsComingSoon() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = activity.window.decorView
        activity.setContent { RankingScreen(NavHostController(activity)) }
        showFrames(view)

        val ranking = screenText(view)
        // take(2) holds the two tab labels; the rows start at index 2.
        assertEquals(listOf("排行榜", "精选"), ranking.take(2))
        // Ranks 1 and 2 with their medals and scores; the phone numbers are masked.
        assertEquals(listOf("1", "第1名", "林", "林风@夜行客****", "32.94w", "2", "第2名", "陈", "陈语桐", "29.98w"), ranking.subList(2, 12))
        assertTrue("周明远****" in ranking)
        // A search for the substring, so the full number must not appear even inside a longer
        // text.
        assertFalse(ranking.any { it.contains("13800000002") })

        clickOn(view, "精选")
        showFrames(view)
        assertTrue("精选即将上线" in screenText(view))
        assertFalse("陈语桐" in screenText(view))

        clickOn(view, "排行榜")
        showFrames(view)
        assertTrue("陈语桐" in screenText(view))
    }
}
