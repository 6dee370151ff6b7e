package app.common

/** An action that does nothing (a click that must not fall through to what lies beneath). */
class NoOpLambda(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {}
}
