/*
 * An event holding one address string; as a data class, instances with equal addresses compare
 * equal.
 */
package app.renleria

data class RemoveRopeClicked(val address: String) : RenleRiaEvent
