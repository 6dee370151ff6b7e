// Bridge: R8 name of androidx.activity.result's PickVisualMediaRequest and its media type.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package f

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType

typealias g_2 = PickVisualMediaRequest

var PickVisualMediaRequest.a: VisualMediaType
    get() = mediaType
    set(value) {
        mediaType = value
    }
