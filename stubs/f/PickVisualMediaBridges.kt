// Bridge: R8 name of the media type of androidx.activity.result's PickVisualMediaRequest.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package f

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType

var PickVisualMediaRequest.a: VisualMediaType
    get() = mediaType
    set(value) {
        mediaType = value
    }
