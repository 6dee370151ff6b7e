/*
 * Supplies the current wall-clock time in milliseconds as a () -> Long function.
 */
package app.media

object TimeMillisSupplier : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
