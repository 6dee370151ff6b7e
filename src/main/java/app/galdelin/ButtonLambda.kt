/*
 * Holds one plain text label per instance for use as a button's RowScope content. The companion
 * keeps the ready-made instances that buttons across the screens pass as content.
 */
package app.galdelin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import bridge.call

/** The label of one of the training screen's buttons, as the button's content. */
class ButtonLambda(private val label: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The change flags, together with composer.skipping, let a recomposition in which nothing
        // changed keep the old output and emit nothing.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // composer.call runs the Text inside the given composer's scope.
            composer.call { Text(label) }
        }
    }

    /**
     * Each field is a separate instance, and several share a label under different names, so
     * changing one label leaves the others as they are.
     */
    companion object {
        @JvmField val cancelTextButton = ButtonLambda("取消")
        @JvmField val confirmTextButton = ButtonLambda("确定")
        @JvmField val cancelTextButtonAlt = ButtonLambda("取消")
        @JvmField val confirmTextButtonAlt = ButtonLambda("确定")
        @JvmField val doneButton = ButtonLambda("完成")
        @JvmField val endButton = ButtonLambda("结束")
        @JvmField val resumeButton = ButtonLambda("继续")
        @JvmField val pauseButton = ButtonLambda("暂停")
        @JvmField val endButtonAlt = ButtonLambda("结束")
        @JvmField val resumeButtonAlt = ButtonLambda("继续")
        @JvmField val pauseButtonAlt = ButtonLambda("暂停")
        @JvmField val doneButtonAlt = ButtonLambda("完成")
        @JvmField val endButtonAlt2 = ButtonLambda("结束")
        @JvmField val resumeButtonAlt2 = ButtonLambda("继续")
        @JvmField val pauseButtonAlt2 = ButtonLambda("暂停")
        @JvmField val challengeOutlinedButton = ButtonLambda("挑战")
        @JvmField val doneTextButton = ButtonLambda("完成")
        @JvmField val stopTextButton = ButtonLambda("停止扫描")
        @JvmField val rescanTextButton = ButtonLambda("重新扫描")
    }
}
