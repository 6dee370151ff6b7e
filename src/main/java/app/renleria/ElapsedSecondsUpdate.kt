/*
 * Copies the current value of the shared integer holder into elapsedSeconds; the holder is read
 * only when the update is applied.
 */
package app.renleria

import kotlin.jvm.internal.Ref

internal class ElapsedSecondsUpdate(
    private val source: Ref.IntRef,
    private val tag: Int,
) : (RenleRiaUiState) -> RenleRiaUiState {
    override fun invoke(it: RenleRiaUiState): RenleRiaUiState = when (tag) {
        0 -> it.copy(elapsedSeconds = source.element)
        else -> it.copy(elapsedSeconds = source.element)
    }
}
