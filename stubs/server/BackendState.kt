// The data and rules of the backend stand-in (see BackendStandIn.kt): accounts, SMS codes, tokens,
// WeChat bind tickets, uploads, training records with their statistics, and the catalogs (regions,
// ads, competitions, firmware, app releases, articles), all in memory.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import server.BackendStandIn.Companion.double
import server.BackendStandIn.Companion.fail
import server.BackendStandIn.Companion.int
import server.BackendStandIn.Companion.log
import server.BackendStandIn.Companion.ok
import server.BackendStandIn.Companion.str
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.time.DayOfWeek
import javax.imageio.ImageIO

class BackendState internal constructor(private val baseUrl: String) {

    private class Account(val id: Int, var mobile: String, var password: String?) {
        var nickname = "跳友" + mobile.takeLast(4)
        var avatar = ""
        var gender = 0
        var height: Double? = null
        var weight: Double? = null
        var province: String? = null
        var city: String? = null
        var district: String? = null
        var wechatOpenId: String? = null
        var loginType = 1
        var loginTime: String? = null
        val createdAt: String = now()
        var updatedAt: String = createdAt
    }

    private class Token(val userId: Int, var expiresAt: Instant)

    private class Record(
        val id: Int, val userId: Int, val jumpCount: Int, val duration: Int, val calories: Int,
        val averageSpeed: Double, val maxSpeed: Int, val mode: String, val targetCount: Int,
        val targetDuration: Int, val start: LocalDateTime, val end: LocalDateTime,
        val deviceSn: String, val deviceName: String,
    )

    private class Region(val id: Int, val name: String, val adcode: String, val level: String, val parentId: Int?)

    private class Firmware(val id: Int, val product: String, val version: String, var status: Int, val changelog: String)

    private class Competition(
        val id: Int, val name: String, val description: String, val organizerId: Int?, val itemId: Int?,
        val mode: Int, val maxAttempts: Int, val start: String?, val end: String?, val useInvitationCode: Int,
        val invitationCode: String, val rewards: String, val createdAt: String,
    )

    private val lock = Any()
    private val random = SecureRandom()

    /** Lifetime of an access token; refresh tokens last 30 days. */
    @Volatile var accessTokenSeconds = 7200L

    private val accounts = LinkedHashMap<Int, Account>()
    private val smsCodes = HashMap<String, Pair<String, Instant>>()
    private val accessTokens = HashMap<String, Token>()
    private val refreshTokens = HashMap<String, Token>()
    private val bindTickets = HashMap<String, Pair<String, Instant>>()
    private val files = HashMap<String, Pair<ByteArray, String>>()
    private val records = ArrayList<Record>()
    private val competitions = ArrayList<Competition>()
    private var nextId = 1000

    // ---- support for tests and local runs -------------------------------------------------------

    /** The last SMS code sent to [mobile] (each one is also printed to the log). */
    fun smsCode(mobile: String): String? = synchronized(lock) { smsCodes[mobile]?.first }

    /** Lets every access token issued so far expire now, as time passing would. */
    fun expireAccessTokens() = synchronized(lock) { accessTokens.values.forEach { it.expiresAt = Instant.EPOCH } }

    /** How many records the account with [mobile] has stored. */
    fun recordCount(mobile: String): Int = synchronized(lock) {
        val id = accounts.values.firstOrNull { it.mobile == mobile }?.id
        records.count { it.userId == id }
    }

    // ---- accounts --------------------------------------------------------------------------------

    internal fun authenticate(bearer: String?): Int? = synchronized(lock) {
        val token = bearer?.let { accessTokens[it] } ?: return null
        token.userId.takeIf { token.expiresAt.isAfter(Instant.now()) && accounts.containsKey(it) }
    }

    internal fun sendCode(mobile: String?, forgot: Boolean) = synchronized(lock) {
        when {
            !isMobile(mobile) -> fail(40001, "手机号格式不正确")
            forgot && accountByMobile(mobile!!) == null -> fail(40004, "该手机号未注册")
            else -> {
                val code = (100000 + random.nextInt(900000)).toString()
                smsCodes[mobile!!] = code to Instant.now().plusSeconds(300)
                log("SMS to $mobile: verification code $code")
                if (forgot) ok() else ok(JsonObject(emptyMap()))
            }
        }
    }

    internal fun register(body: JsonObject) = synchronized(lock) {
        val mobile = body.str("mobile")
        val password = body.str("password").orEmpty()
        when {
            !isMobile(mobile) -> fail(40001, "手机号格式不正确")
            password.length !in 4..40 -> fail(40001, "密码长度需为4-40位")
            !takeCode(mobile!!, body.str("code")) -> fail(40002, "验证码错误或已过期")
            accountByMobile(mobile) != null -> fail(40005, "该手机号已注册")
            else -> ok(userInfo(newAccount(mobile, password)))
        }
    }

    internal fun loginPassword(body: JsonObject) = synchronized(lock) {
        val account = body.str("mobile")?.let { accountByMobile(it) }
        if (account == null || account.password == null || account.password != body.str("password")) {
            fail(40003, "手机号或密码错误")
        } else {
            login(account)
        }
    }

    internal fun loginSms(body: JsonObject) = synchronized(lock) {
        val mobile = body.str("mobile")
        when {
            !isMobile(mobile) -> fail(40001, "手机号格式不正确")
            !takeCode(mobile!!, body.str("code")) -> fail(40002, "验证码错误或已过期")
            else -> login(accountByMobile(mobile) ?: newAccount(mobile, null))
        }
    }

    /**
     * The WeChat auth code names its WeChat user: "<user>" or "<user>.<anything>" (the WeChat
     * stand-in hands out such codes), so the same user logs in with each new code.
     */
    internal fun loginWechat(body: JsonObject) = synchronized(lock) {
        val openId = openIdOf(body.str("code")) ?: return@synchronized fail(40001, "缺少微信授权码")
        val account = accounts.values.firstOrNull { it.wechatOpenId == openId }
        if (account != null) return@synchronized login(account)
        val ticket = "bt_" + hex(12)
        bindTickets[ticket] = openId to Instant.now().plusSeconds(600)
        BackendStandIn.envelope(200, 40021, "请绑定手机号", buildJsonObject {
            put("need_bind_mobile", true)
            put("bind_ticket", ticket)
            put("expires_in", 600)
            put("nickname", "微信用户")
            put("avatar", "")
        })
    }

    internal fun bindWechatMobile(body: JsonObject) = synchronized(lock) {
        val ticket = bindTickets[body.str("bind_ticket")]
        val mobile = body.str("mobile")
        when {
            ticket == null || ticket.second.isBefore(Instant.now()) -> fail(40022, "绑定凭证无效或已过期")
            !isMobile(mobile) -> fail(40001, "手机号格式不正确")
            !takeCode(mobile!!, body.str("sms_code")) -> fail(40002, "验证码错误或已过期")
            else -> {
                val account = accountByMobile(mobile) ?: newAccount(mobile, null)
                if (account.wechatOpenId != null && account.wechatOpenId != ticket.first) {
                    fail(40023, "该手机号已绑定其他微信")
                } else {
                    bindTickets.remove(body.str("bind_ticket"))
                    account.wechatOpenId = ticket.first
                    account.loginType = 2
                    login(account)
                }
            }
        }
    }

    internal fun resetPassword(body: JsonObject) = synchronized(lock) {
        val account = body.str("mobile")?.let { accountByMobile(it) }
        val password = body.str("password").orEmpty()
        when {
            account == null -> fail(40004, "该手机号未注册")
            password.length !in 4..40 -> fail(40001, "密码长度需为4-40位")
            !takeCode(account.mobile, body.str("code")) -> fail(40002, "验证码错误或已过期")
            else -> {
                account.password = password
                // A reset ends every session of the account.
                accessTokens.values.removeIf { it.userId == account.id }
                refreshTokens.values.removeIf { it.userId == account.id }
                ok()
            }
        }
    }

    internal fun refresh(refreshToken: String?) = synchronized(lock) {
        val token = refreshToken?.let { refreshTokens.remove(it) }
        if (token == null || token.expiresAt.isBefore(Instant.now()) || !accounts.containsKey(token.userId)) {
            BackendStandIn.envelope(401, 401, "refresh_token 无效或已过期", error = "refresh_token_invalid")
        } else {
            val (access, refresh) = issueTokens(token.userId)
            ok(buildJsonObject {
                put("access_token", access)
                put("refresh_token", refresh)
                put("expires", accessTokens.getValue(access).expiresAt.toString())
            })
        }
    }

    internal fun userInfo(user: Int) = synchronized(lock) { ok(userInfo(accounts.getValue(user))) }

    internal fun updateProfile(user: Int, body: JsonObject) = synchronized(lock) {
        val account = accounts.getValue(user)
        val nickname = body.str("nickname")
        val gender = body.int("gender")
        val height = body.double("height")
        val weight = body.double("weight")
        when {
            nickname != null && (nickname.isBlank() || nickname.length > 20) -> fail(40001, "昵称需为1-20个字符")
            gender != null && gender !in 0..2 -> fail(40001, "性别取值无效")
            height != null && height !in 50.0..250.0 -> fail(40001, "身高需在50-250cm之间")
            weight != null && weight !in 10.0..300.0 -> fail(40001, "体重需在10-300kg之间")
            else -> {
                nickname?.let { account.nickname = it }
                body.str("avatar")?.let { account.avatar = it }
                body.str("province")?.let { account.province = it }
                body.str("city")?.let { account.city = it }
                body.str("district")?.let { account.district = it }
                gender?.let { account.gender = it }
                height?.let { account.height = it }
                weight?.let { account.weight = it }
                account.updatedAt = now()
                ok(userInfo(account))
            }
        }
    }

    internal fun changePassword(user: Int, body: JsonObject) = synchronized(lock) {
        val account = accounts.getValue(user)
        val newPassword = body.str("new_password").orEmpty()
        when {
            account.password != null && account.password != body.str("old_password") -> fail(40003, "原密码错误")
            newPassword.length !in 4..40 -> fail(40001, "新密码长度需为4-40位")
            else -> {
                account.password = newPassword
                ok()
            }
        }
    }

    internal fun deleteAccount(user: Int) = synchronized(lock) {
        accounts.remove(user)
        records.removeIf { it.userId == user }
        accessTokens.values.removeIf { it.userId == user }
        refreshTokens.values.removeIf { it.userId == user }
        ok()
    }

    internal fun bindWechat(user: Int, body: JsonObject) = synchronized(lock) {
        val account = accounts.getValue(user)
        val openId = openIdOf(body.str("code"))
        when {
            openId == null -> fail(40001, "缺少微信授权码")
            accounts.values.any { it.wechatOpenId == openId && it.id != user } -> fail(40023, "该微信已绑定其他账号")
            else -> {
                account.wechatOpenId = openId
                ok(userInfo(account))
            }
        }
    }

    internal fun unbindWechat(user: Int) = synchronized(lock) {
        val account = accounts.getValue(user)
        if (account.wechatOpenId == null) {
            fail(40024, "未绑定微信")
        } else {
            account.wechatOpenId = null
            account.loginType = 1
            ok(userInfo(account))
        }
    }

    private fun login(account: Account): BackendStandIn.Reply {
        val (access, refresh) = issueTokens(account.id)
        account.loginTime = now()
        return ok(buildJsonObject {
            put("token", access)
            put("access_token", access)
            put("refresh_token", refresh)
            put("user", buildJsonObject {
                put("id", account.id)
                put("mobile", account.mobile)
                put("nickname", account.nickname)
                put("avatar", account.avatar)
            })
        })
    }

    private fun issueTokens(userId: Int): Pair<String, String> {
        val access = "at_" + hex(16)
        val refresh = "rt_" + hex(16)
        accessTokens[access] = Token(userId, Instant.now().plusSeconds(accessTokenSeconds))
        refreshTokens[refresh] = Token(userId, Instant.now().plus(30, ChronoUnit.DAYS))
        return access to refresh
    }

    private fun newAccount(mobile: String, password: String?) =
        Account(nextId++, mobile, password).also { accounts[it.id] = it }

    private fun accountByMobile(mobile: String) = accounts.values.firstOrNull { it.mobile == mobile }

    /** A code is good once, for five minutes. */
    private fun takeCode(mobile: String, code: String?): Boolean {
        val sent = smsCodes[mobile] ?: return false
        if (sent.first != code || sent.second.isBefore(Instant.now())) return false
        smsCodes.remove(mobile)
        return true
    }

    /**
     * A real WeChat auth code is opaque and is traded with WeChat's servers for the openid, and it
     * works only once. Here the openid is taken from the code's own text, and nothing stops a code
     * from being used again.
     */
    private fun openIdOf(code: String?) = code?.takeIf { it.isNotBlank() }?.let { "wx_" + it.substringBefore('.') }

    private fun isMobile(mobile: String?) = mobile != null && Regex("1\\d{10}").matches(mobile)

    private fun userInfo(a: Account) = buildJsonObject {
        put("id", a.id)
        put("mobile", a.mobile)
        put("login_type", a.loginType)
        put("wechat_bound", a.wechatOpenId != null)
        put("nickname", a.nickname)
        put("avatar", a.avatar)
        put("gender", a.gender)
        put("status", 1)
        put("country", "中国")
        put("province", a.province)
        put("city", a.city)
        put("district", a.district)
        put("height", a.height)
        put("weight", a.weight)
        put("login_time", a.loginTime)
        put("login_ip", "127.0.0.1")
        put("created_at", a.createdAt)
        put("updated_at", a.updatedAt)
    }

    // ---- uploads -----------------------------------------------------------------------------------

    internal fun upload(contentType: String, body: ByteArray) = synchronized(lock) {
        val part = multipartFile(contentType, body) ?: return@synchronized fail(40001, "缺少上传文件 file")
        val (originalName, type, bytes) = part
        if (bytes.isEmpty()) return@synchronized fail(40001, "上传文件为空")
        val id = nextId++
        val filename = "${id}_" + originalName.replace(Regex("[^A-Za-z0-9._-]"), "_")
        files["uploads/$filename"] = bytes to type
        ok(buildJsonObject {
            put("id", id)
            put("original_name", originalName)
            put("url", baseUrl + "uploads/" + filename)
            put("filename", filename)
            put("created_at", now())
            put("updated_at", now())
        })
    }

    internal fun file(path: String) = synchronized(lock) {
        files[path]?.let { BackendStandIn.Reply(200, it.first, it.second) }
            ?: BackendStandIn.envelope(404, 404, "文件不存在")
    }

    /** The part named "file" of a multipart/form-data body: its filename, type and bytes. */
    private fun multipartFile(contentType: String, body: ByteArray): Triple<String, String, ByteArray>? {
        val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
        // ISO-8859-1 maps each byte to one char, so positions and bytes survive the round trip.
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary").drop(1)) {
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
            val headers = part.substring(0, headerEnd).lines().filter { ':' in it }
                .map { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val disposition = headers.filter { it.first == "content-disposition" }.joinToString("; ") { it.second }
            val name = Regex("(?:^|;\\s*)name=\"?([^\";]+)").find(disposition)?.groupValues?.get(1)
            if (name != "file") continue
            val filename = Regex("filename=\"?([^\";]+)").find(disposition)?.groupValues?.get(1) ?: "upload.bin"
            val type = headers.firstOrNull { it.first == "content-type" }?.second ?: "application/octet-stream"
            val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
            return Triple(filename, type, content.toByteArray(Charsets.ISO_8859_1))
        }
        return null
    }

    // ---- training records ---------------------------------------------------------------------------

    internal fun createRecord(user: Int, body: JsonObject) = synchronized(lock) {
        val jumpCount = body.int("jump_count")
        val duration = body.int("duration")
        val mode = body.str("mode")
        val start = body.str("start_time")?.let { parseTime(it) }
        val end = body.str("end_time")?.let { parseTime(it) }
        val invalid = when {
            // A follow-along course needs no rope: its record counts no jumps.
            jumpCount == null || jumpCount <= 0 && mode != "course" -> "跳绳次数必须大于0"
            duration == null || duration <= 0 -> "训练时长必须大于0"
            mode !in MODES -> "未知的训练模式"
            start == null || end == null -> "开始或结束时间格式错误"
            end.isBefore(start) -> "结束时间早于开始时间"
            start.isAfter(LocalDateTime.now().plusMinutes(5)) -> "开始时间晚于当前时间"
            records.any { it.userId == user && it.start == start && it.mode == mode } -> "该训练记录已存在"
            else -> null
        }
        if (invalid != null) return@synchronized fail(40010, invalid)
        val record = Record(
            nextId++, user, jumpCount!!, duration!!, body.int("calories") ?: 0,
            body.double("average_speed") ?: 0.0, body.int("max_speed") ?: 0, mode!!,
            body.int("target_count") ?: 0, body.int("target_duration") ?: 0, start!!, end!!,
            body.str("device_sn").orEmpty(), body.str("device_name").orEmpty(),
        )
        records += record
        ok(recordJson(record))
    }

    internal fun listRecords(user: Int, query: Map<String, String>) = synchronized(lock) {
        val window = window(query["period"] ?: "all", query["date"]) ?: return@synchronized fail(40001, "统计周期或日期无效")
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pageSize = query["pageSize"]?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val matching = recordsOf(user, query["mode"]).filter { it.start.toLocalDate() in window }
            .sortedByDescending { it.start }
        ok(paginated(matching.drop((page - 1) * pageSize).take(pageSize).map { recordJson(it) }, page, pageSize, matching.size))
    }

    /**
     * Totals of the user's records in the period (day, week from Monday, month, or all) around
     * date, of one mode when given; bars per day (for all, the days trained: the daily records the
     * achievements read); streaks over every record.
     */
    internal fun statistics(user: Int, query: Map<String, String>) = synchronized(lock) {
        val period = query["period"].orEmpty()
        val window = window(period, query["date"]) ?: return@synchronized fail(40001, "统计周期或日期无效")
        val date = window.anchor
        val matching = recordsOf(user, query["mode"]).filter { it.start.toLocalDate() in window }
        val days = recordsOf(user, null).map { it.start.toLocalDate() }.toSortedSet()
        var streakEnd = if (date in days) date else date.minusDays(1)
        var streak = 0
        while (streakEnd in days) { streak++; streakEnd = streakEnd.minusDays(1) }
        var longest = 0
        var run = 0
        var previous: LocalDate? = null
        for (day in days) {
            run = if (previous != null && day == previous.plusDays(1)) run + 1 else 1
            longest = maxOf(longest, run)
            previous = day
        }
        val bars = if (period == "all") {
            matching.groupBy { it.start.toLocalDate() }.toSortedMap()
                .map { (day, records) -> day.toString() to records.sumOf { it.jumpCount } }
        } else {
            generateSequence(window.from) { it.plusDays(1) }.takeWhile { it <= window.to }
                .map { day -> day.toString() to matching.filter { it.start.toLocalDate() == day }.sumOf { it.jumpCount } }
                .toList()
        }
        ok(buildJsonObject {
            put("period", period)
            put("date", date.toString())
            put("total_jump_count", matching.sumOf { it.jumpCount })
            put("total_duration", matching.sumOf { it.duration })
            put("total_calories", matching.sumOf { it.calories })
            put("training_count", matching.size)
            put("training_days", matching.map { it.start.toLocalDate() }.distinct().size)
            put("consecutive_days", streak)
            put("max_consecutive_days", longest)
            put("bars", buildJsonArray {
                bars.forEach { (label, count) -> add(buildJsonObject { put("date", label); put("jump_count", count) }) }
            })
        })
    }

    private class Window(val anchor: LocalDate, val from: LocalDate, val to: LocalDate) {
        operator fun contains(day: LocalDate) = !day.isBefore(from) && !day.isAfter(to)
    }

    private fun window(period: String, date: String?): Window? {
        val anchor = if (date.isNullOrBlank()) LocalDate.now() else runCatching { LocalDate.parse(date) }.getOrNull() ?: return null
        return when (period) {
            "day" -> Window(anchor, anchor, anchor)
            "week" -> anchor.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).let { Window(anchor, it, it.plusDays(6)) }
            "month" -> Window(anchor, anchor.withDayOfMonth(1), anchor.with(TemporalAdjusters.lastDayOfMonth()))
            "all" -> Window(anchor, LocalDate.MIN, LocalDate.MAX)
            else -> null
        }
    }

    private fun recordsOf(user: Int, mode: String?) =
        records.filter { it.userId == user && (mode.isNullOrBlank() || it.mode == mode) }

    private fun recordJson(r: Record) = buildJsonObject {
        put("id", r.id)
        put("jump_count", r.jumpCount)
        put("duration", r.duration)
        put("calories", r.calories)
        put("average_speed", r.averageSpeed)
        put("max_speed", r.maxSpeed)
        put("mode", r.mode)
        put("target_count", r.targetCount)
        put("target_duration", r.targetDuration)
        put("start_time", r.start.format(TIME))
        put("end_time", r.end.format(TIME))
    }

    // ---- catalogs ------------------------------------------------------------------------------------

    private val regions = ArrayList<Region>()
    private val ads = ArrayList<JsonObject>()
    private val adPlacements = HashMap<Int, Pair<String, Set<String>>>()
    private val categories = ArrayList<JsonObject>()
    private val items = ArrayList<JsonObject>()
    private val firmware = ArrayList<Firmware>()
    private val articles = HashMap<Int, JsonObject>()

    init {
        seedCatalogs()
    }

    internal fun regions(parentId: Int?) = synchronized(lock) {
        ok(JsonArray(regions.filter { it.parentId == parentId }.map { r ->
            buildJsonObject {
                put("id", r.id)
                put("name", r.name)
                put("adcode", r.adcode)
                put("level", r.level)
                put("parent_id", r.parentId)
            }
        }))
    }

    /** Ads of a placement shown on a channel, in their sort order. */
    internal fun ads(placement: String?, channel: String?) = synchronized(lock) {
        ok(JsonArray(ads.filter { ad ->
            val (adPlacement, channels) = adPlacements.getValue(ad.int("id")!!)
            (placement.isNullOrBlank() || placement == adPlacement) && (channel.isNullOrBlank() || "all" in channels || channel in channels)
        }.sortedBy { it.int("sort") }))
    }

    internal fun categories() = synchronized(lock) { ok(paginated(categories, 1, categories.size, categories.size)) }

    internal fun items(category: String?) = synchronized(lock) {
        val matching = items.filter { category == null || it.str("category") == category }
        ok(paginated(matching, 1, matching.size.coerceAtLeast(1), matching.size))
    }

    internal fun onlineCompetitions() = synchronized(lock) {
        val list = competitions.sortedByDescending { it.createdAt }.map { competitionJson(it) }
        ok(paginated(list, 1, list.size.coerceAtLeast(1), list.size))
    }

    internal fun createCompetition(user: Int, body: JsonObject) = synchronized(lock) {
        val name = body.str("name").orEmpty()
        val itemId = body.int("item_id")
        val start = body.str("start_time")
        val end = body.str("end_time")
        val useCode = body.int("use_invitation_code") ?: 0
        when {
            name.isBlank() || name.length > 24 -> fail(40001, "竞赛名称需为1-24个字符")
            itemId != null && items.none { it.int("id") == itemId } -> fail(40004, "比赛项目不存在")
            (start != null && parseTime(start) == null) || (end != null && parseTime(end) == null) -> fail(40001, "时间格式错误")
            start != null && end != null && !parseTime(start)!!.isBefore(parseTime(end)) -> fail(40001, "开始时间必须早于结束时间")
            else -> {
                val code = body.str("invitation_code").orEmpty().ifBlank { if (useCode == 1) hex(3).uppercase() else "" }
                val competition = Competition(
                    nextId++, name, body.str("description").orEmpty(), user, itemId, body.int("competition_mode") ?: 0,
                    body.int("max_attempts") ?: 0, start, end, useCode, code, body.str("rewards").orEmpty(), now(),
                )
                competitions += competition
                ok(competitionJson(competition))
            }
        }
    }

    /** Status 1 before the start, 2 while running, 3 after the end. */
    private fun competitionJson(c: Competition) = buildJsonObject {
        val now = LocalDateTime.now()
        val status = when {
            c.start != null && now.isBefore(parseTime(c.start)) -> 1
            c.end != null && now.isAfter(parseTime(c.end)) -> 3
            else -> 2
        }
        put("id", c.id)
        put("name", c.name)
        put("description", c.description)
        put("organizer_id", c.organizerId)
        put("organizer", c.organizerId?.let { accounts[it] }?.let { userInfo(it) } ?: JsonNull)
        put("item_id", c.itemId)
        put("item", items.firstOrNull { it.int("id") == c.itemId } ?: JsonNull)
        put("competition_mode", c.mode)
        put("max_attempts", c.maxAttempts)
        put("start_time", c.start)
        put("end_time", c.end)
        put("use_invitation_code", c.useInvitationCode)
        put("invitation_code", c.invitationCode)
        put("rewards", c.rewards)
        put("status", status)
        put("is_public", if (c.useInvitationCode == 1) 0 else 1)
        put("participant_count", 0)
        put("record_count", 0)
        put("created_at", c.createdAt)
        put("updated_at", c.createdAt)
    }

    /** The newest released (status 1) firmware of the product, if newer than current_version. */
    internal fun checkFirmware(product: String?, current: String?) = synchronized(lock) {
        val releases = firmware.filter { it.product == product }
        when {
            releases.isEmpty() -> fail(40004, "未知的产品: $product")
            current == null || version(current) == null -> fail(40001, "当前版本号无效")
            else -> {
                val latest = releases.filter { it.status == 1 }.maxWithOrNull { a, b -> compareVersions(a.version, b.version) }
                if (latest == null || compareVersions(latest.version, current) <= 0) {
                    ok(buildJsonObject { put("need_update", false); put("version", current) })
                } else {
                    val path = "files/firmware/${latest.product}-${latest.version}.bin"
                    val bytes = files.getValue(path).first
                    ok(buildJsonObject {
                        put("need_update", true)
                        put("version", latest.version)
                        put("file_url", baseUrl + path)
                        put("sha256", sha256(bytes))
                        put("file_size", bytes.size)
                        put("changelog", latest.changelog)
                        put("force_update", 0)
                    })
                }
            }
        }
    }

    /** Flips the newest firmware of each product between testing (0) and released (1). */
    internal fun toggleFirmware() = synchronized(lock) {
        ok(JsonArray(firmware.groupBy { it.product }.values.map { releases ->
            val newest = releases.maxWithOrNull { a, b -> compareVersions(a.version, b.version) }!!
            val old = newest.status
            newest.status = 1 - old
            buildJsonObject {
                put("id", newest.id)
                put("ok", true)
                put("old_status", old)
                put("new_status", newest.status)
                put("version", newest.version)
            }
        }))
    }

    /** The Android release: an update when current_version is older, forced below 1.0.0. */
    internal fun checkApp(appCode: String?, platform: String?, channel: String?, current: String?) = synchronized(lock) {
        when {
            appCode.isNullOrBlank() -> fail(40001, "缺少 app_code")
            current == null || version(current) == null -> fail(40001, "当前版本号无效")
            platform != "android" || compareVersions(APP_VERSION, current) <= 0 ->
                ok(buildJsonObject { put("need_update", false); put("version", current) })
            else -> {
                val path = "files/app/$appCode-$APP_VERSION-${channel.orEmpty().ifBlank { "official" }}.apk"
                val bytes = files.getOrPut(path) { generatedFile("apk:$path", 16 * 1024) to "application/vnd.android.package-archive" }.first
                ok(buildJsonObject {
                    put("need_update", true)
                    put("version", APP_VERSION)
                    put("file_url", baseUrl + path)
                    put("sha256", sha256(bytes))
                    put("file_size", bytes.size)
                    put("changelog", "1. 训练统计支持按模式筛选\n2. 修复若干问题")
                    put("force_update", if (compareVersions(current, "1.0.0") < 0) 1 else 0)
                })
            }
        }
    }

    internal fun article(id: Int) = synchronized(lock) { articles[id]?.let { ok(it) } ?: fail(40004, "文章不存在") }

    private fun seedCatalogs() {
        fun region(id: Int, name: String, adcode: String, level: String, parent: Int?) { regions += Region(id, name, adcode, level, parent) }
        region(1, "北京市", "110000", "province", null)
        region(2, "广东省", "440000", "province", null)
        region(3, "浙江省", "330000", "province", null)
        region(11, "北京市", "110100", "city", 1)
        region(21, "广州市", "440100", "city", 2)
        region(22, "深圳市", "440300", "city", 2)
        region(31, "杭州市", "330100", "city", 3)
        region(111, "东城区", "110101", "district", 11)
        region(112, "海淀区", "110108", "district", 11)
        region(211, "天河区", "440106", "district", 21)
        region(212, "越秀区", "440104", "district", 21)
        region(221, "南山区", "440305", "district", 22)
        region(222, "福田区", "440304", "district", 22)
        region(311, "西湖区", "330106", "district", 31)

        fun ad(id: Int, title: String, placement: String, channels: Set<String>, sort: Int) {
            val path = "files/ads/ad-$id.png"
            files[path] = image(id) to "image/png"
            ads += buildJsonObject {
                put("id", id); put("title", title); put("image_url", baseUrl + path)
                put("link_url", baseUrl + "client/v1/article/detail/${100 + id}"); put("sort", sort)
            }
            adPlacements[id] = placement to channels
        }
        ad(1, "春季跳绳挑战赛报名中", "competition_banner", setOf("all"), 1)
        ad(2, "新手入门：一分钟跳绳技巧", "competition_banner", setOf("app_android"), 2)
        ad(3, "智能跳绳新品上市", "home_banner", setOf("all"), 1)

        fun category(id: Int, name: String, code: String, description: String) {
            categories += buildJsonObject {
                put("id", id); put("name", name); put("code", code); put("description", description)
                put("sort_order", id); put("is_active", true)
            }
        }
        category(1, "速度赛", "speed", "规定时间内比拼跳绳次数")
        category(2, "耐力赛", "endurance", "比拼连续跳绳的次数")
        category(3, "花样赛", "freestyle", "花样跳绳表演")

        fun item(id: Int, name: String, category: String, duration: Int?, target: Int?, players: Int) {
            items += buildJsonObject {
                put("id", id); put("name", name); put("category", category); put("sub_category", null as String?)
                put("duration", duration); put("duration_max", duration); put("target_count", target)
                put("min_players", 1); put("max_players", players); put("is_team", 0)
                put("rules", "以有效跳绳次数计分"); put("technical_req", "双脚并跳"); put("scoring_method", "计数")
                put("command_sequence", "预备-开始-停"); put("venue_size", "3m×3m"); put("referee_count", 1)
                put("referee_types", "计数裁判"); put("is_active", true); put("sort_order", id); put("note", null as String?)
            }
        }
        item(101, "30秒单摇跳", "speed", 30, null, 50)
        item(102, "1分钟单摇跳", "speed", 60, null, 50)
        item(201, "3分钟耐力跳", "endurance", 180, null, 30)
        item(202, "500次定数跳", "endurance", null, 500, 30)
        item(301, "个人花样", "freestyle", 75, null, 10)

        val format = { t: LocalDateTime -> t.withNano(0).format(TIME) }
        val now = LocalDateTime.now()
        fun competition(name: String, itemId: Int, start: LocalDateTime, end: LocalDateTime) {
            competitions += Competition(nextId++, name, "线上跳绳竞赛", null, itemId, 1, 3, format(start), format(end), 0, "", "电子证书", format(start.minusDays(7)))
        }
        competition("春季一分钟速度赛", 102, now.plusDays(1), now.plusDays(8))
        competition("每日30秒挑战", 101, now.minusDays(1), now.plusDays(6))
        competition("冬季耐力赛", 201, now.minusDays(30), now.minusDays(20))

        fun release(id: Int, version: String, status: Int, changelog: String) {
            firmware += Firmware(id, "jump-basic", version, status, changelog)
            files["files/firmware/jump-basic-$version.bin"] = firmwareImage(version, generatedFile("firmware:jump-basic:$version", 8 * 1024)) to "application/octet-stream"
        }
        release(1, "1.0.0", 1, "首个版本")
        release(2, "1.1.0", 1, "1. 提升计数准确度\n2. 降低功耗")
        release(3, "1.2.0", 0, "1. 新增定数模式提示音")

        fun article(id: Int, title: String, content: String) {
            val path = "files/articles/cover-$id.png"
            files[path] = image(id) to "image/png"
            articles[id] = buildJsonObject {
                put("id", id); put("title", title); put("content", content)
                put("cover_image", buildJsonObject {
                    put("id", 500 + id); put("original_name", "cover-$id.png"); put("url", baseUrl + path); put("filename", "cover-$id.png")
                })
            }
        }
        // Article 1 is the settings' 关于 page.
        article(1, "关于", "<h2>关于我们</h2><p>智能跳绳训练：连接跳绳计数，记录每次训练，参加线上竞赛。</p>")
        article(101, "春季跳绳挑战赛", "<h2>春季跳绳挑战赛</h2><p>报名即日开始，完成一分钟单摇跳即可参赛。</p>")
        article(102, "一分钟跳绳技巧", "<p>保持手腕发力，脚尖轻跳，节奏均匀。</p>")
        article(103, "智能跳绳使用指南", "<p>长按手柄按键开机，在 App 中连接设备即可开始训练。</p>")
    }

    private fun paginated(list: List<JsonElement>, page: Int, pageSize: Int, total: Int) = buildJsonObject {
        put("list", JsonArray(list))
        put("pageCount", if (total == 0) 0 else (total + pageSize - 1) / pageSize)
        put("page", page)
        put("pageSize", pageSize)
        put("itemCount", total)
    }

    private fun hex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    companion object {
        private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val MODES = setOf("free", "timed", "counted", "course")
        private const val APP_VERSION = "1.3.0"

        private fun now() = LocalDateTime.now().withNano(0).format(TIME)

        private fun parseTime(text: String) = runCatching { LocalDateTime.parse(text, TIME) }.getOrNull()

        private fun version(text: String): List<Int>? = text.trim().removePrefix("v").split('.').map { it.toIntOrNull() ?: return null }

        private fun compareVersions(a: String, b: String): Int {
            val x = version(a).orEmpty()
            val y = version(b).orEmpty()
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }

        private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

        /** Deterministic file content for a download: a SHA-256 chain seeded with the name. */
        private fun generatedFile(seed: String, size: Int): ByteArray {
            val out = ByteArrayOutputStream(size)
            var block = MessageDigest.getInstance("SHA-256").digest(seed.toByteArray())
            while (out.size() < size) {
                out.write(block)
                block = MessageDigest.getInstance("SHA-256").digest(block)
            }
            return out.toByteArray().copyOf(size)
        }

        /** An MCUboot image: the 32-byte header (magic, sizes, version major.minor.revision) and the body. */
        private fun firmwareImage(version: String, body: ByteArray): ByteArray {
            val (major, minor, revision) = version.split('.').map { it.toInt() }
            val header = java.nio.ByteBuffer.allocate(32).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                .putInt(0x96f3b83d.toInt()).putInt(0).putShort(32).putShort(0).putInt(body.size).putInt(0)
                .put(major.toByte()).put(minor.toByte()).putShort(revision.toShort()).putInt(0)
            // Unlike an image built with MCUboot's imgtool, nothing follows the body. There is no
            // TLV area holding the image hash or a signature, which MCUboot reads when it
            // validates an image.
            return header.array() + body
        }

        /** A small PNG in a colour of its own. */
        private fun image(seed: Int): ByteArray {
            val image = BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB)
            val colour = 0x3060C0 xor (seed * 0x2F4B1D and 0xFFFFFF)
            for (x in 0 until 64) for (y in 0 until 36) image.setRGB(x, y, colour)
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }
    }
}
