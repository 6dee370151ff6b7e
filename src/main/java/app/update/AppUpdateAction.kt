package app.update

/** What the app-update dialog and screens ask [AppUpdateViewModel.onAction] to do. */
sealed interface AppUpdateAction

/** The silent check when the main screen opens (at most once per ViewModel and per 24 hours). */
object CheckUpdateAction : AppUpdateAction

/** "检查更新" in settings, or "重试" after a failed check: a check whose result is always shown. */
object RetryAction : AppUpdateAction

/** Close the dialog ("稍后" / "关闭"); refused while a forced update is pending. */
object DismissAction : AppUpdateAction

/** "立即更新": download the new APK (or open the store page). */
object Composer : AppUpdateAction

/** "安装": hand the downloaded APK to the system installer. */
object ResetContinuation2 : AppUpdateAction

/** Open the system setting that lets this app install packages. */
object OpenInstallPermissionSettings : AppUpdateAction

/** Back from that setting: install or download once the permission is on. */
object ResetContinuation3 : AppUpdateAction

typealias CollectStatesSnapshot = CheckUpdateAction

typealias ResetContinuation = RetryAction

typealias ContentSlot = DismissAction
