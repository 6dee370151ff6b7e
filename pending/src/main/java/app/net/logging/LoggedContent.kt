/*
 * Passes through the original content's type, length, status and headers, while its bytes are read
 * from the supplied channel instead.
 */
package app.net.logging

import body.BodyContent
import body.ChannelBody
import http.ContentType
import http.Headers
import http.StatusCode
import io.ktor.utils.io.a0_2
import io.ktor.utils.io.i0_2

internal class LoggedContent(
    originalContent: BodyContent,
    private val channel: a0_2,
) : ChannelBody() {
    override val contentType: ContentType? = originalContent.contentType
    override val contentLength: Long? = originalContent.contentLength

    override val status: StatusCode? = originalContent.status
    override val headers: Headers = originalContent.headers

    override fun readChannel(): i0_2 = channel
}
