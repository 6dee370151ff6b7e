// Stand-in for the app's REST backend (every client/v1/... path the app/remote services call): a
// small in-memory HTTP server on localhost, built on the JDK's com.sun.net.httpserver. It keeps
// accounts, tokens, uploads, training records and the catalogs in memory (BackendState) and answers
// in the app's ApiResponse shape {code, msg, data}. SMS codes it "sends" are printed to its log.
// Tests and local runs point the app at it with the system property api.base.url, which
// app.remote.HttpClientHolder reads; `main` starts it on its own (port as the first argument).
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Serves each request by matching the routes registered in init, in order, taking the first whose
 * method matches and whose regex matches the whole path after its leading slash, and copies that
 * regex's capture groups into Call.groups for the handler. A route marked authenticated passes the
 * bearer token to state.authenticate: a null result gives a 401 envelope, and otherwise the
 * handler gets the returned user number, while open routes get 0. Every request is logged and
 * added to requests before dispatch, and any exception becomes a 500 envelope. A reply with no
 * bytes is sent with length -1, so it has no body. The routes and executor are set in the
 * constructor, before start() calls http.start().
 */
class BackendStandIn private constructor(private val http: HttpServer) {

    val baseUrl = "http://localhost:${http.address.port}/"
    val state = BackendState(baseUrl)

    /** Every request served, as "METHOD /path", oldest first. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** One request: path without the leading slash, decoded query, headers and body. */
    class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        private val exchange: HttpExchange,
        val body: ByteArray,
    ) {
        lateinit var groups: List<String>
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun json(): JsonObject = runCatching { Json.parseToJsonElement(body.decodeToString()) as JsonObject }
            .getOrDefault(JsonObject(emptyMap()))
        val bearer: String? get() = header("Authorization")?.removePrefix("Bearer ")?.trim()
    }

    /** What a handler answers: an HTTP status with a JSON envelope, or raw bytes for a download. */
    class Reply(val status: Int, val bytes: ByteArray, val contentType: String)

    private class Route(val method: String, val pattern: Regex, val authenticated: Boolean, val handle: (Call, Int) -> Reply)

    private val routes = mutableListOf<Route>()

    private fun route(method: String, path: String, authenticated: Boolean = false, handle: (Call, Int) -> Reply) {
        routes += Route(method, Regex(path), authenticated, handle)
    }

    init {
        val s = state
        route("POST", "client/v1/user/send_code") { c, _ -> s.sendCode(c.json().str("mobile"), forgot = false) }
        route("POST", "client/v1/user/send_forgot_code") { c, _ -> s.sendCode(c.json().str("phone"), forgot = true) }
        route("POST", "client/v1/user/register") { c, _ -> s.register(c.json()) }
        route("POST", "client/v1/user/login_password") { c, _ -> s.loginPassword(c.json()) }
        route("POST", "client/v1/user/login_sms") { c, _ -> s.loginSms(c.json()) }
        route("POST", "client/v1/user/login_wechat") { c, _ -> s.loginWechat(c.json()) }
        route("POST", "client/v1/user/bind_wechat_mobile") { c, _ -> s.bindWechatMobile(c.json()) }
        route("POST", "client/v1/user/reset_password") { c, _ -> s.resetPassword(c.json()) }
        route("POST", "client/v1/user/refresh_token") { c, _ -> s.refresh(c.json().str("refresh_token")) }
        route("GET", "client/v1/user/info", true) { _, user -> s.userInfo(user) }
        route("PUT", "client/v1/user/profile", true) { c, user -> s.updateProfile(user, c.json()) }
        route("PUT", "client/v1/user/password", true) { c, user -> s.changePassword(user, c.json()) }
        route("DELETE", "client/v1/user/account", true) { _, user -> s.deleteAccount(user) }
        route("POST", "client/v1/user/bind_wechat", true) { c, user -> s.bindWechat(user, c.json()) }
        route("POST", "client/v1/user/unbind_wechat", true) { _, user -> s.unbindWechat(user) }
        route("POST", "client/v1/upload_image/upload", true) { c, _ -> s.upload(c.header("Content-Type").orEmpty(), c.body) }
        route("GET", "uploads/(.+)") { c, _ -> s.file("uploads/" + c.groups[0]) }
        route("GET", "client/v1/region/provinces") { _, _ -> s.regions(null) }
        route("GET", "client/v1/region/children/(\\d+)") { c, _ -> s.regions(c.groups[0].toInt()) }
        route("POST", "client/v1/training_record/create", true) { c, user -> s.createRecord(user, c.json()) }
        route("GET", "client/v1/training_record/list", true) { c, user -> s.listRecords(user, c.query) }
        route("GET", "client/v1/training_record/statistics", true) { c, user -> s.statistics(user, c.query) }
        route("GET", "client/v1/ad/list") { c, _ -> s.ads(c.query["placement"], c.query["channel"]) }
        route("GET", "client/v1/online_competition/list") { _, _ -> s.onlineCompetitions() }
        route("POST", "client/v1/online_competition/update", true) { c, user -> s.createCompetition(user, c.json()) }
        route("GET", "client/v1/competition/category/list") { _, _ -> s.categories() }
        route("GET", "client/v1/competition/item/list") { c, _ -> s.items(c.query["category"]) }
        route("GET", "client/v1/firmware/check") { c, _ -> s.checkFirmware(c.header("product_code"), c.header("current_version")) }
        route("POST", "client/v1/firmware/toggle_status_test") { _, _ -> s.toggleFirmware() }
        route("GET", "files/(.+)") { c, _ -> s.file("files/" + c.groups[0]) }
        route("GET", "client/v1/app/check") { c, _ ->
            s.checkApp(c.query["app_code"], c.query["platform"], c.query["channel"], c.query["current_version"])
        }
        route("GET", "client/v1/article/detail/(\\d+)") { c, _ -> s.article(c.groups[0].toInt()) }

        http.createContext("/") { exchange -> serve(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val call = Call(
                exchange.requestMethod,
                uri.rawPath.removePrefix("/"),
                parseQuery(uri.rawQuery),
                exchange,
                exchange.requestBody.readBytes(),
            )
            log("${call.method} /${call.path}${uri.rawQuery?.let { "?$it" } ?: ""}")
            requests += "${call.method} /${call.path}"
            dispatch(call)
        } catch (e: Exception) {
            log("error: $e")
            envelope(500, 500, "server error: ${e.message}")
        }
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        exchange.responseBody.use { it.write(reply.bytes) }
    }

    private fun dispatch(call: Call): Reply {
        val route = routes.firstOrNull { it.method == call.method && it.pattern.matches(call.path) }
            ?: return envelope(404, 404, "no such path: ${call.method} /${call.path}")
        call.groups = route.pattern.matchEntire(call.path)!!.groupValues.drop(1)
        if (!route.authenticated) return route.handle(call, 0)
        val user = state.authenticate(call.bearer)
            ?: return envelope(401, 401, "登录已过期，请重新登录", error = "token_invalid_or_expired")
        return route.handle(call, user)
    }

    fun stop() = http.stop(0)

    companion object {
        @Volatile private var shared: BackendStandIn? = null

        /** Starts a server on the loopback interface; port 0 picks a free one. */
        fun start(port: Int = 0): BackendStandIn {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return BackendStandIn(http).also { http.start(); log("listening on ${it.baseUrl}") }
        }

        /**
         * The one server of this process, started on first use, with api.base.url pointing at it
         * (set before the app's HTTP client is first built).
         */
        @Synchronized
        fun shared(): BackendStandIn = shared ?: start().also {
            shared = it
            System.setProperty("api.base.url", it.baseUrl)
        }

        internal fun log(message: String) = println("[backend] $message")

        private fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
                val key = pair.substringBefore('=')
                val value = pair.substringAfter('=', "")
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }

        private val json = Json { encodeDefaults = true }

        /** The app's envelope {code, msg, data[, error]} with the given HTTP status. */
        fun envelope(status: Int, code: Int, msg: String, data: JsonElement? = null, error: String? = null): Reply {
            val body = buildJsonObject {
                put("code", code)
                put("msg", msg)
                if (data != null) put("data", data)
                if (error != null) put("error", error)
            }
            return Reply(status, json.encodeToString(JsonObject.serializer(), body).encodeToByteArray(), "application/json; charset=utf-8")
        }

        fun ok(data: JsonElement? = null) = envelope(200, 0, "ok", data)

        fun fail(code: Int, msg: String) = envelope(200, code, msg)

        internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

        internal fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.content?.toIntOrNull()

        internal fun JsonObject.double(key: String): Double? = (this[key] as? JsonPrimitive)?.content?.toDoubleOrNull()

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Run the app with -Dapi.base.url=${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
