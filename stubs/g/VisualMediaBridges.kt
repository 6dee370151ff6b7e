// Bridge: R8 name of ActivityResultContracts.PickVisualMedia.ImageOnly (its instance read as a).
package g

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly

typealias g_2 = ImageOnly

val ImageOnly.a: ImageOnly get() = ImageOnly
