/*
 * One state value: sessions, scanning flag, game phase and optional error.
 */
package app.ble

data class RenleRiaBleSnapshot(
    val sessions: List<RopeSession> = emptyList(),
    val isScanning: Boolean = false,
    val phase: GamePhase = GamePhase.Setup,
    val errorMessage: String? = null
)
