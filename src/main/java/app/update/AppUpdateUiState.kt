package app.update

import data.remote.dto.AppCheckResult
import app.base.UiState

/** 升级检查 UI 状态 */
data class AppUpdateUiState(
    val phase: UpdateState,
    val checkResult: AppCheckResult?,
    val downloadedBytes: Long,
    val totalBytes: Long?,
    /** 下载/检查/安装等导致的错误说明 */
    val error: String?,
    val showDialog: Boolean,
    /** 是否由手动操作发起的检查 */
    val isManualCheck: Boolean,
    /** APK文件路径 */
    val apkFilePath: String?,
    /** 是否需要跳转系统设置开启安装权限 */
    val needInstallPermission: Boolean
) : UiState
