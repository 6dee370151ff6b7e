/*
 * Exposes the statistics list's loading item content as a static field.
 */
package app.profile.ui

object MeasuredLocaleInfo {
    /** 加载中的列表项：居中的进度圈（ShareComposables.emptyItemContent）。 */
    @JvmField
    val loadingItem: Any = ShareComposables.emptyItemContent
}
