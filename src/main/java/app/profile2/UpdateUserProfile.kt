/*
 * Profile update action whose fields all default to null; the field saver sets exactly one per
 * update.
 */
package app.profile2

import java.io.File

data class UpdateUserProfile(
    val nickname: String? = null,
    val avatar: File? = null,
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val height: Double? = null,
    val weight: Double? = null,
    val gender: Int? = null
) : ProfileAction
