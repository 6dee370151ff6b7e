/*
 * Shows the workout-complete page for the follow-along session that just ended. It reads
 * CourseSessionStore.lastResult once and saves it through saveWorkoutResult with a rank-state
 * recorder. It then lists the title and a card of actual time, planned time and calories.
 * ResultRow lays out each label and value pair. ResultScreen takes the Composer explicitly and
 * runs its body through composer.call.
 */
package app.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.galdelin.saveWorkoutResult
import freemode.RankStates
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.course.CourseSessionStore
import app.profile.formatClock
import app.theme.AppPalette
import app.ui3.ScreenComponents
import bridge.call

/**
 * 训练完成页
 */
object ResultScreens {

    /**
     * workout_complete: the follow-along session that just ended, its course, the time it took and
     * the estimated calories; the session is saved ([saveWorkoutResult]). Called with the Composer,
     * as the navigation host's destinations call it.
     */
    @JvmStatic
    fun ResultScreen(onBack: () -> Unit, composer: Composer, changed: Int) = composer.call {
        // The value is read once when the screen enters composition; a later change to lastResult
        // is not seen while it stays.
        val result = remember { CourseSessionStore.lastResult }
        // The session is kept among the recent courses and recorded as a "course" activity.
        val context = LocalContext.current
        // The recorder comes from currentComposer and is only passed on to the save.
        val recorder = RankStates.rememberRankState(currentComposer)
        // The save runs when the screen enters composition and again only if result changes.
        // Leaving composition and returning runs it anew. A null result is passed as it is.
        LaunchedEffect(result) { saveWorkoutResult(context, result, recorder) }
        Scaffold(
            topBar = { ScreenComponents.TopAppBar(onBack, "训练完成") },
            containerColor = AppPalette.pageBackground,
        ) { paddingValues ->
            Column(
                modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // With no result, the page shows only the top bar over an empty column.
                if (result != null) {
                    Text(result.title, color = AppPalette.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = AppPalette.cardBackground),
                    ) {
                        ResultRow("用时", formatClock(result.actualDurationSec))
                        ResultRow("预计时长", formatClock(result.plannedDurationSec))
                        // The estimate is printed as it stands. For example, 120 gives "120 千卡".
                        ResultRow("消耗", "${result.calorieEstimate} 千卡")
                    }
                }
            }
        }
    }

    /**
     * SpaceBetween puts the label at the left edge and the value at the right within the 16 dp
     * padding.
     */
    @Composable
    private fun ResultRow(label: String, value: String) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(label, color = AppPalette.textSecondary, fontSize = 14.sp)
            Text(value, color = AppPalette.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
    }
}
