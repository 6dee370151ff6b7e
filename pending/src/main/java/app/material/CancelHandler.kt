/*
 * Error callback that ignores its Throwable and runs action only when guard reports it is not
 * visible.
 */
package app.material

internal class CancelHandler(
    private val kind: Int,
    private val guard: SwipeableState,
    private val action: () -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!guard.isVisible) {
            action()
        }
    }
}
