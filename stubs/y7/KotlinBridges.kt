// Bridges: R8 names of the Kotlin standard library, handing on to the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y7

/** kotlin.Unit, whose INSTANCE R8 reads as field a. */
object c0 {
    @JvmField val a: Unit = Unit
}

/** ResultKt. */
object a_2 {
    /** throwOnFailure: rethrows the failure a resumed continuation was handed. */
    @JvmStatic fun e(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }
}
