/*
 * Returns null on every call, for any place that expects a () -> Nothing? function.
 */
package app.functions

object NullProvider : () -> Nothing? {
    override fun invoke() = null
}
