package app.model

import app.update.AppUpdateViewModel

/** The settings route's model (LazyListItemRenderer kind 3): the app update check. */
typealias ScreenModel = AppUpdateViewModel

/** The settings page's 检查更新 ([kind] 1): a check the user asked for, which tells its outcome. */
class ScreenModelAction(private val model: ScreenModel, private val kind: Int) : () -> Unit {
    override fun invoke() = model.checkForUpdate(isManual = true)
}
