/*
 * Routes one argument down one of five paths chosen by variant. A permission map becomes a scan or
 * denial action. A throwable is wrapped in an error reducer carrying one of two codes. A UI state
 * becomes a failed-connection copy. Any other variant passes an integer to a state reducer.
 */
package app.devices

import android.util.Log
import app.article.ErrorReducer
import app.article.StateReducer

class DevicesPermissionCallback(
    @JvmField val viewModel: MyDevicesViewModel,
    @JvmField val variant: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val permissions = arg as Map<*, *>
                // Every value must be a Boolean true, and an empty map also passes, so it starts a
                // scan.
                if (permissions.values.all { it as Boolean }) {
                    Log.d("MyDevicesScreen", "所有蓝牙权限已授予，开始扫描")
                    viewModel.onAction(StartScan)
                } else {
                    Log.w("MyDevicesScreen", "蓝牙权限被拒绝")
                    viewModel.onAction(PermissionDenied())
                }
                return Unit
            }
            1 -> {
                val e = arg as Throwable
                viewModel.updateState(ErrorReducer(e, 27))
                return Unit
            }
            2 -> {
                val e = arg as Throwable
                viewModel.updateState(ErrorReducer(e, 26))
                return Unit
            }
            3 -> {
                val state = arg as MyDevicesUiState
                val value = viewModel.manager.errorMessage.value as String?
                val errorText = value ?: "连接失败"
                // With a target device, the status names that device and says upgrading still
                // works; without one, it reuses the fixed failure text.
                val statusText = state.targetDevice?.let {
                    "已选择 ${it.getDisplayLabel()}（未连接，升级仍可用）"
                } ?: "连接失败"
                // Only this variant returns a new state instead of sending a reducer to the view
                // model.
                return MyDevicesUiState.copy(
                    state, null, null, null, false, false, false, null, null, null, 0,
                    statusText, errorText, false, 1995
                )
            }
            else -> {
                val value = arg as Int
                viewModel.updateState(StateReducer(value, 8))
                return Unit
            }
        }
    }
}
