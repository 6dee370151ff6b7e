// Bridges: R8 names of the Kotlin standard library, handing on to the real one.
package y7

/** kotlin.Unit, whose INSTANCE R8 reads as field a. */
object c0 {
    @JvmField val a: Unit = Unit
}
