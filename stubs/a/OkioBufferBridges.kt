// Bridge: R8 name of okio's Okio.buffer(Source).
package a

import okio.BufferedSource
import okio.Source
import okio.buffer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic fun F(source: Source): BufferedSource = source.buffer()

    /** Icons.Filled.Person. */
    @JvmStatic fun S(): ImageVector = Icons.Filled.Person

    /** material-icons' cached Icons.Filled.Visibility, built by the decompiled icon getter. */
    @JvmField var g: ImageVector? = null

    /** material-icons' cached Icons.AutoMirrored.Filled.Message, built by the decompiled icon getter. */
    @JvmField var a: ImageVector? = null
}
