/*
 * Holds the single Ktor client that the remote calls share, set up with a base URL, JSON
 * conversion, fixed timeouts and header-level logging.
 */
package app.remote

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal object HttpClientHolder {
    /**
     * 后端地址。系统属性 api.base.url 可把应用指向另一台服务器（如本机上的测试后端）；每个请求都重新读取。
     */
    val BASE_URL: String get() = System.getProperty("api.base.url") ?: "https://api.service.example/"

    /**
     * Exposed as a plain static field so Java callers can read it directly; it is built once, when
     * the object is first used.
     */
    @JvmField
    val client = HttpClient {
        // 相对路径（client/v1/...）都以 BASE_URL 为前缀
        defaultRequest { url(BASE_URL) }

        // JSON 序列化配置
        install(ContentNegotiation) {
            // Unknown response fields are skipped instead of failing decoding, lenient parsing
            // accepts looser JSON, and properties still at their default values are written into
            // request bodies.
            json(Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                prettyPrint = true
            })
        }

        // 超时配置
        install(HttpTimeout) {
            // Each limit is 15 seconds: one for the whole request, one for opening the connection,
            // and one for any gap between socket reads or writes.
            requestTimeoutMillis = 15000
            connectTimeoutMillis = 15000
            socketTimeoutMillis = 15000
        }

        // 日志配置
        install(Logging) {
            logger = Logger.ANDROID
            // HEADERS logs headers without bodies; the Authorization header is masked so bearer tokens
            // stay out of the log.
            level = LogLevel.HEADERS
            sanitizeHeader { header -> header == HttpHeaders.Authorization }
        }
    }
}
