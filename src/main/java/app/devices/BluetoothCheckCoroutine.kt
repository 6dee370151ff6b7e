package app.devices

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import app.core.ApplicationHolder
import flows.MappedFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.first
import app.rope.RopeData
import scan.ScanResultCollector
import app.article.ScreenActions
import app.renleria.StateUpdater
import app.task.MultiStageLambda
import app.ui.training.TrainingComposables
import kotlin.coroutines.EmptyCoroutineContext
import androidx.core.content.ContextCompat

/**
 * Coroutine bodies run for [MyDevicesViewModel]; [kind] selects which one.
 */
internal class BluetoothCheckCoroutine(
    private val kind: Int,
    private val owner: MyDevicesViewModel,
) {

    /**
     * Kinds 0 and 2 return the first value taken, and the other kinds return Unit.
     */
    suspend fun invoke(): Any? = when (kind) {
        0 -> // Takes the first sample value and passes its extra data to parseFirmwareVersion.
            run {
                val samples = owner.manager.lastSampleView
                val sampleFlow = MappedFlow(samples, 2)
                val sample = sampleFlow.first()
                // A null sample passes null on, and the !! throws if the parse result is null.
                TrainingComposables.parseFirmwareVersion((sample as RopeData?)?.extraData)!!
            }
        1 -> // Fetches the firmware version and reports it when one is returned.
            run {
                val version = owner.fetchFirmwareVersion() as String?
                if (version != null) {
                    owner.setState(ScreenActions(version, 11))
                }
            }
        2 -> // Takes the first connection state value.
            run {
                val states = owner.manager.connectionStateView
                val stateFlow = MappedFlow(states, 3)
                stateFlow.first()
            }
        else -> // Checks permissions and the adapter, then scans for "ROPE SKIP" devices; errors are reported.
            run {
                // Always Unit; the early returns and the catch path all return it.
                val result: Any = Unit
                try {
                    val applicationContext: Context = ApplicationHolder.get().applicationContext
                    val sdk = Build.VERSION.SDK_INT
                    // On API 31 and above, a result other than 0 for either Bluetooth permission
                    // stops here. On API 29 and 30 it stops when either location permission
                    // fails. Below API 29 nothing is checked.
                    if (sdk >= 31 && ContextCompat.checkSelfPermission(applicationContext, "android.permission.BLUETOOTH_SCAN") != 0 ||
                        sdk >= 31 && ContextCompat.checkSelfPermission(applicationContext, "android.permission.BLUETOOTH_CONNECT") != 0 ||
                        (sdk >= 29 && sdk < 31 && (ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_FINE_LOCATION") != 0 ||
                            ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_COARSE_LOCATION") != 0))
                    ) {
                        owner.setState(StateUpdater(27))
                        return@run result
                    }

                    val adapter: BluetoothAdapter? = owner.manager.adapter
                    // A null adapter counts as disabled, so both cases report StateUpdater(28).
                    val enabled = adapter?.isEnabled ?: false
                    if (!enabled) {
                        owner.setState(StateUpdater(28))
                        return@run result
                    }

                    val manager = owner.manager
                    val scanBlock = MultiStageLambda(manager, "ROPE SKIP", null, 4)
                    val scanFlow = x8.c_2(scanBlock, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                    val comparison = c8.b_2(2)
                    val comparedFlow = x8.f_2(scanFlow, comparison)
                    val viewModelHandler = w6.g_2(owner, null, 1)
                    val handledFlow = x8.q_2(comparedFlow, viewModelHandler)
                    val stageHandler = ScanStageHandler(owner, null)
                    val stagedFlow = x8.o_2(handledFlow, stageHandler)
                    val collector = ScanResultCollector(owner, 2)
                    stagedFlow.collect(collector)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Only Exception is caught, so Errors thrown during the checks or the scan
                    // propagate.
                    owner.setState(ExceptionAction(e, 1))
                }
                result
            }
    }
}
