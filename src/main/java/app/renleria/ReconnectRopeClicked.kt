/*
 * An event holding one address string; as a data class, two instances with the same address are
 * equal.
 */
package app.renleria

data class ReconnectRopeClicked(val address: String) : RenleRiaEvent
