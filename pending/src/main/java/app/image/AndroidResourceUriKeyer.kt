/*
 * Turns a Uri into a key string, adding the night-mode bits to android.resource URIs so that day
 * and night keys differ.
 */
package app.image

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import d4.m_2
import app.image.b_2

class AndroidResourceUriKeyer : b_2 {
    override fun a(value: Any, requestContext: m_2): String {
        // A non-Uri value throws ClassCastException.
        value as Uri
        if (value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = requestContext.a.resources.configuration
            return "$value-${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        }
        return value.toString()
    }
}
