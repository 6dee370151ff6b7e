package bluetooth

/** The scan screen's state: the ropes found so far and whether a scan is running. */
data class ScanUiState(val devices: List<DeviceItem>, val scanning: Boolean) {
    companion object {
        /** The state before any rope is found; a non-zero [scanning] marks a scan as running. */
        @JvmStatic
        fun create(scanning: Int, @Suppress("UNUSED_PARAMETER") mask: Int): ScanUiState = ScanUiState(emptyList(), scanning != 0)
    }
}
