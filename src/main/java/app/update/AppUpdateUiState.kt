/*
 * Holds the app-update screen's single immutable state: the phase, the check result, download
 * progress, the error text, dialog visibility, the APK path and the install-permission flag. A
 * static copy lets Java callers replace chosen fields by bitmask.
 */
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
) : UiState {
    companion object {
        /** copy as the Java handlers call it: every field in order, then a mask whose set bit i keeps field i. */
        @JvmStatic
        fun copy(
            state: AppUpdateUiState,
            phase: UpdateState?,
            checkResult: AppCheckResult?,
            downloadedBytes: Long,
            totalBytes: Long?,
            error: String?,
            showDialog: Boolean,
            apkFilePath: String?,
            needInstallPermission: Boolean,
            mask: Int,
        ): AppUpdateUiState {
            // Bit i of mask keeps field i from state. For example, mask 0x1EF has every bit from 0
            // to 8 set except bit 4, so only error is replaced.
            fun keep(field: Int) = mask and (1 shl field) != 0
            // If bit 0 is clear, phase must be non-null or the !! throws. isManualCheck has no
            // parameter and is always copied from state, so bit 6 is never read.
            return AppUpdateUiState(
                phase = if (keep(0)) state.phase else phase!!,
                checkResult = if (keep(1)) state.checkResult else checkResult,
                downloadedBytes = if (keep(2)) state.downloadedBytes else downloadedBytes,
                totalBytes = if (keep(3)) state.totalBytes else totalBytes,
                error = if (keep(4)) state.error else error,
                showDialog = if (keep(5)) state.showDialog else showDialog,
                isManualCheck = state.isManualCheck,
                apkFilePath = if (keep(7)) state.apkFilePath else apkFilePath,
                needInstallPermission = if (keep(8)) state.needInstallPermission else needInstallPermission,
            )
        }
    }
}
