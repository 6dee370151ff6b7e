// Bridge: ActivityResultContracts.PickVisualMedia.ImageOnly's instance, which R8 reads as a.
package g

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly

val ImageOnly.a: ImageOnly get() = ImageOnly
