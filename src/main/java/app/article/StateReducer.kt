package app.article

import app.devices.MyDevicesUiState

/** A state change that carries a number [value] ([kind] 8: the device screen's upgrade progress in percent). */
class StateReducer(val value: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as MyDevicesUiState).copy(progressPercent = value)
}
