package app.task

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.util.Log

/**
 * Posted on the main thread once a rope's GATT link is up: starts service discovery on [gatt],
 * whose result arrives in onServicesDiscovered. [kind] 1 serves RopeBleService, 2 one rope of
 * RenleRiaBleManager.
 */
@SuppressLint("MissingPermission")
class TimeoutTask(private val kind: Int, private val owner: Any, private val gatt: BluetoothGatt) : Runnable {
    override fun run() {
        val tag = if (kind == 1) "BluetoothRopeService" else "RenleRiaBle"
        if (!gatt.discoverServices()) {
            Log.e(tag, "服务发现未能启动 owner=$owner")
        }
    }
}
