/*
 * Builds the training tab as one scrolling column: a totals card driven by the statistics state,
 * then the common-course list and, when there is history, the recent list. Three remembered states
 * (stats, message and loading) are handed to StatsLoader by a one-shot effect. A second one-shot
 * effect fills the course list. Both course lists share one openCourse handler. Recent items are
 * read during composition, so they can show on the first frame, while the common courses start
 * empty until loading ends.
 */
package app.stats

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.article.SwitchedFunction
import app.course.CourseLookup
import app.course.RecentCoursesStore
import data.remote.dto.TrainingStatisticsDto

/**
 * 训练标签：累计跳绳卡片（period=all 的统计，加载后点击进入 training_statistics），常用课程与最近训练，
 * 点课程进入 workout_detail/{courseId}。
 */
@Composable
fun TrainingScreen(navigator: NavHostController) {
    val context = LocalContext.current
    val stats = remember { mutableStateOf<TrainingStatisticsDto?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    // Starts as an empty list so the common-course row has something to render before loadCourses
    // returns.
    val courses = remember { mutableStateOf<Any?>(emptyList<Any>()) }
    // Inside remember the store is read once for as long as the screen stays composed, so
    // recomposition does not reread it.
    val recent = remember { mutableStateOf<Any?>(RecentCoursesStore.loadRecentItems(context)) }
    // The Unit key makes the effect run once when the screen enters composition and never restart
    // on recomposition.
    LaunchedEffect(Unit) { StatsLoader(0, stats, message, loading).load() }
    LaunchedEffect(Unit) { courses.value = CourseLookup.loadCourses(context) }
    val openCourse: (Any?) -> Any? = SwitchedFunction(navigator, 14)
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            // The card is clickable only once stats are non-null, so taps while loading or after a
            // failed load do nothing.
            val loaded = stats.value
            // Once the totals are shown, the card opens the statistics page ("更多数据").
            val open = if (loaded != null) Modifier.clickable { navigator.navigate("training_statistics") } else Modifier
            Card(Modifier.fillMaxWidth().then(open)) {
                // The last argument is totalDuration divided by 3600.0; for example, 5400 gives
                // 1.5, and a missing total gives 0.0.
                WorkoutStatsCard(loading.value, loaded != null, message.value, { navigator.navigate("rope_skipping") },
                    loaded?.totalJumpCount ?: 0, loaded, (loaded?.totalDuration ?: 0) / 3600.0)
            }
        }
        item { LabelContent("常用课程") }
        item { StatsListItem(0, openCourse, courses).run { invoke() } }
        // When the recent list is empty, both the 最近训练 heading and its list are left out.
        if ((recent.value as List<*>).isNotEmpty()) {
            item { LabelContent("最近训练") }
            item { StatsListItem(1, openCourse, recent).run { invoke() } }
        }
    }
}
