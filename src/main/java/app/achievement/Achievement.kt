/*
 * Describes one achievement: id, name, unlock state, and a new flag that defaults to false.
 */
package app.achievement

data class Achievement(
    val id: String,
    val name: String,
    val isUnlocked: Boolean,
    val isNew: Boolean = false
)
