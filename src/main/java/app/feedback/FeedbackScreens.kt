/*
 * Builds the feedback screen. FeedbackTopBar runs a one-time effect and then a Scaffold whose top
 * bar is built from onBack and whose body is FeedbackButtons.SCAFFOLD_CONTENT.
 * FeedbackListItems.renderItem draws each FEEDBACK_CATEGORIES entry with FeedbackCategoryRow, a
 * full-width tappable row of title, description and chevron. The overload that takes a Composer
 * runs the composable version through composer.call.
 */
package app.feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.article.ScreenLambda
import app.register.ScreenDisplayedLogger
import app.ui.training.TrainingComposables
import app.theme.AppPalette
import androidx.compose.runtime.Composer
import bridge.Lambdas
import bridge.call

object FeedbackScreens {

    /** Feedback screen: top bar with back action and the list of feedback categories. */
    @Composable
    fun FeedbackTopBar(onBack: () -> Unit) {
        // Keyed on Unit, this effect runs once when the screen enters composition and not again on
        // recomposition.
        LaunchedEffect(Unit, Lambdas.`as`(ScreenDisplayedLogger(2, null, 15)))
        Scaffold(
            topBar = Lambdas.`as`(ScreenLambda(onBack, 21)),
            containerColor = AppPalette.screenBackground,
            content = { paddingValues -> FeedbackButtons.SCAFFOLD_CONTENT(paddingValues) },
        )
    }

    /** [FeedbackTopBar] called with the Composer (the navigation host's feedback route). */
    @JvmStatic
    @JvmName("feedbackTopBarWithComposer")
    fun FeedbackTopBar(onBack: () -> Unit, composer: Composer, changed: Int) = composer.call { FeedbackTopBar(onBack) }

    /**
     * FeedbackListItems.renderItem passes Lambdas.as(ViewModelAction(1)) as onClick for every
     * category, so its rows differ only in their text.
     */
    @Composable
    fun FeedbackCategoryRow(
        category: FeedbackCategory,
        onClick: () -> Unit,
    ) {
        // clickable comes before padding, so a tap anywhere in the row, padding included, calls
        // onClick.
        val rowModifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 16.dp)
        Row(
            modifier = rowModifier,
            horizontalArrangement = t.i_2.g,
            verticalAlignment = u0.a_2.k,
        ) {

            // weight(1f) gives the text column all the width the icon leaves, which keeps the
            // chevron at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = t.i_2.c,
                horizontalAlignment = u0.a_2.m,
            ) {
                Text(
                    text = category.title,
                    color = AppPalette.primaryText,
                    fontSize = 16.sp,
                    fontWeight = c2.q_2.i,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = category.description,
                    color = AppPalette.secondaryText,
                    fontSize = 14.sp,
                )
            }
            // With a null contentDescription, the icon is treated as decorative and is not
            // announced.
            Icon(
                imageVector = TrainingComposables.getChevronRightIcon(),
                contentDescription = null,
                tint = AppPalette.secondaryText,
            )
        }
    }

    /**
     * List order is display order; FeedbackListItems reads entries by index and draws no divider
     * after the last one.
     */
    val FEEDBACK_CATEGORIES =
        listOf(
            FeedbackCategory(title = "故障", description = "闪退、卡顿或界面错位"),
            FeedbackCategory(title = "训练", description = "没有想要的课程,播放出现卡顿"),
            FeedbackCategory(title = "跳绳", description = "跳绳连接出错,计时计数不准"),
            FeedbackCategory(title = "排行", description = "不是我想要的排行"),
            FeedbackCategory(title = "其他", description = "我想说点其他问题"),
            FeedbackCategory(title = "注销", description = "想要注销账号"),
        )
}
