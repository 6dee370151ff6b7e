package app.devices

import app.device.RopeDevice

/**
 * Applies a connection change to [MyDevicesUiState].
 *
 * Kind 0 sets the connected device, the target device and a status message.
 * Kind 1 sets the target device, the connecting flag, the status message and the pending flag, and clears the error.
 */
internal class ConnectionUpdate(
    private val kind: Int,
    private val ropeSkip: Boolean,
    private val device: RopeDevice?,
) : (MyDevicesUiState) -> MyDevicesUiState {

    /**
     * The two secondary constructors differ only in argument order: (device, ropeSkip) selects
     * kind 0 and (ropeSkip, device) selects kind 1.
     */
    constructor(device: RopeDevice?, ropeSkip: Boolean) : this(0, ropeSkip, device)
    constructor(ropeSkip: Boolean, device: RopeDevice?) : this(1, ropeSkip, device)

    override fun invoke(state: MyDevicesUiState): MyDevicesUiState = when (kind) {
        0 -> {
            val selected = state.targetDevice
            val connected = device
            // A null device clears the connection but keeps the previously selected target.
            state.copy(
                connectedDevice = connected,
                targetDevice = connected ?: selected,
                isConnected = connected != null,
                statusMessage = when {
                    connected != null -> "已连接 " + connected.getDisplayLabel()
                    ropeSkip -> "当前连接的不是云雀跳绳，请先断开后连接 ROPE SKIP"
                    selected != null -> "已选择 " + selected.getDisplayLabel() + "（未连接）"
                    else -> "未连接跳绳，请扫描并选择 ROPE SKIP"
                },
            )
        }
        else -> {
            val pending = ropeSkip
            // Outside the pending state the connecting flag is always cleared, while a pending
            // update keeps its current value.
            val connecting = if (pending) state.isConnecting else false
            val target = device ?: state.targetDevice
            val message = when {
                // While pending, the existing message stays even when a device is given.
                pending -> state.statusMessage
                device != null -> "已连接 " + device.getDisplayLabel()
                else -> state.statusMessage
            }
            state.copy(
                targetDevice = target,
                isConnecting = connecting,
                statusMessage = message,
                error = null,
                busy = pending,
            )
        }
    }
}
