/*
 * Profile action that carries a single image file, fixed at construction.
 */
package app.profile2

import java.io.File

data class UploadAvatar(val imageFile: File) : ProfileAction
