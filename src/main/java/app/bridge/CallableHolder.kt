/*
 * Holds one no-argument function in a read-only property.
 */
package app.bridge

class CallableHolder(
    val function: Function0<*>
)
