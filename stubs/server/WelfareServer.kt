/*
 * Stand-in for the welfare server, an outside server this app talks to: a small working
 * replacement on localhost, built on OkHttp's MockWebServer. Its data is seed.json beside this file
 * (activities, accounts, roles, recharges, named servers), with dates as day offsets from today;
 * every answer is computed from the request and that data. Applications and uploaded images are
 * kept in memory while it runs.
 */
package stubs.server

import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetAddress
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class User(val token: String = "", val userId: Int = 0)

class Activity(
    val id: Int = 0, val pfgameId: Int = 0, val gameName: String = "", val title: String = "",
    val iconColor: String = "#888888", val activityType: Int = 0, val activityTimeType: Int = 0,
    val startDay: Int = 0, val endDay: Int = 0, val threshold: Int = 0, val autoSend: Int = 0,
    val rebateType: Int = 0, val playerRemark: Int = 0, val screenshot: Int = 0,
    val applyDimension: Int = 0, val activityModel: Int = 0, val activityModelName: String = "",
    val activityModelTips: String = "", val activityModelTitleLimit: Int = 0,
    val openserverType: Int = 0, val openserverMsg: String = "", val openServerDays: Int = 0,
    /** Applying in the activity's dates is enough, whatever was recharged. */
    val dateApply: Boolean = false,
    val closedServers: List<String> = emptyList()
)

class Account(
    val userId: Int = 0, val pfgameId: Int = 0, val account: String = "", val nickName: String = "",
    /** Why this account may not apply; null when it may. */
    val applyMsg: String? = null
)

class Role(
    val account: String = "", val roleId: String = "", val roleName: String = "",
    val serverId: String = "", val serverName: String = ""
)

class Recharge(val account: String = "", val roleId: String = "", val day: Int = 0, val amount: Int = 0)

class Seed(
    val users: List<User> = emptyList(), val activities: List<Activity> = emptyList(),
    val accounts: List<Account> = emptyList(), val roles: List<Role> = emptyList(),
    val recharges: List<Recharge> = emptyList(), val namedServers: List<String> = emptyList()
)

class Application(
    val id: Int, val userId: Int, val activity: Activity, val account: Account, val roleName: String,
    val serverName: String, val joinTime: String, val created: LocalDate, val fields: Map<String, String>
)

class WelfareServer : Dispatcher() {
    private val gson = Gson()
    private val seed = gson.fromJson(javaClass.getResourceAsStream("/seed.json")!!.reader(), Seed::class.java)
    private val server = MockWebServer()
    private val files = ConcurrentHashMap<String, ByteArray>()
    val applications = mutableListOf<Application>()
    private val today get() = LocalDate.now()

    /** The base URL, once started. */
    lateinit var url: String

    /** The sign-in token of the seed's first user. */
    val token get() = seed.users.first().token

    val firstWelfareId get() = seed.activities.first().id

    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getLoopbackAddress(), 0)
        url = server.url("/").toString()
        return url
    }

    fun stop() = server.shutdown()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        if (path.startsWith("/files/")) {
            val bytes = files[path.removePrefix("/files/")] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(bytes))
        }
        val user = seed.users.find { it.token == request.getHeader("token") }
        val form = request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true
        val params = if (form) "http://form/?${request.body.readUtf8()}".toHttpUrl() else request.requestUrl!!
        val answer = when (path) {
            "/welfare/info" -> info(params)
            "/welfare/accounts" -> accounts(user, params)
            "/welfare/roles" -> roles(user, params)
            "/welfare/price" -> price(user, params)
            "/welfare/openServerTime" -> openServerTime(params)
            "/welfare/applyCheck" -> applyCheck(user, params)
            "/welfare/apply" -> apply(user, params)
            "/welfare/records" -> records(user, params)
            "/upload/images" -> upload(user, request)
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(answer))
    }

    private fun ok(vararg fields: Pair<String, Any?>) = mapOf("code" to 0, "message" to "成功", *fields)

    private fun fail(code: Int, message: String) = mapOf("code" to code, "message" to message)

    private fun day(offset: Int): LocalDate = today.plusDays(offset.toLong())

    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun activity(params: HttpUrl) = seed.activities.find { it.id.toString() == params.queryParameter("welfareId") }

    /** The user's own account named in the request. */
    private fun account(user: User?, params: HttpUrl) =
        seed.accounts.find { it.userId == user?.userId && it.account == params.queryParameter("account") }

    private fun isDaily(activity: Activity) = activity.activityType == 1 || activity.activityType == 5

    private fun info(params: HttpUrl): Any {
        val a = activity(params) ?: return fail(1001, "福利活动不存在")
        val icon = "game_${a.pfgameId}.png"
        files.getOrPut(icon) { solidPng(a.iconColor) }
        return ok("data" to mapOf(
            "gameName" to a.gameName, "pfgameId" to a.pfgameId, "activityType" to a.activityType,
            "activityTime" to day(a.startDay).toString(), "activityEndTime" to day(a.endDay).toString(),
            "title" to a.title, "gameIcon" to "${url}files/$icon", "playerRemark" to a.playerRemark,
            "activityTimeType" to a.activityTimeType, "applyDimension" to a.applyDimension,
            "autoSend" to a.autoSend, "rebateType" to a.rebateType, "activityModel" to a.activityModel,
            "activityModelName" to a.activityModelName, "activityModelTips" to a.activityModelTips,
            "activityModelTitleLimit" to a.activityModelTitleLimit, "screenshot" to a.screenshot,
            "openserverType" to a.openserverType, "openserverMsg" to a.openserverMsg
        ))
    }

    private fun accounts(user: User?, params: HttpUrl): Any {
        user ?: return fail(401, "请先登录")
        val pfgameId = params.queryParameter("pfgameId")
        return ok("dataList" to seed.accounts.filter { it.userId == user.userId && it.pfgameId.toString() == pfgameId }
            .map { mapOf("account" to it.account, "nickName" to it.nickName) })
    }

    private fun roles(user: User?, params: HttpUrl): Any {
        val account = account(user, params) ?: return fail(1002, "小号不存在")
        return ok("dataList" to seed.roles.filter { it.account == account.account })
    }

    /**
     * Sums the account's recharges (only the role's, when one is given) over the join day for
     * daily activities (types 1 and 5), the activity's best day in its mode 2, or else its whole
     * period, and compares the sum with the activity's threshold.
     */
    private fun price(user: User?, params: HttpUrl): Any {
        val a = activity(params) ?: return fail(1001, "福利活动不存在")
        val account = account(user, params) ?: return fail(1002, "小号不存在")
        val roleId = params.queryParameter("roleId").orEmpty()
        val period = day(a.startDay)..day(a.endDay)
        val mine = seed.recharges.filter { it.account == account.account && (roleId.isEmpty() || it.roleId == roleId) }
        var joinDay = params.queryParameter("joinTime")?.let(LocalDate::parse) ?: today
        if (a.activityModel == 2 && a.activityType == 1) {
            joinDay = mine.filter { day(it.day) in period }.groupBy { it.day }
                .maxByOrNull { (_, list) -> list.sumOf { it.amount } }?.let { day(it.key) } ?: today
        }
        val counted = mine.filter { if (isDaily(a)) day(it.day) == joinDay else day(it.day) in period }
        val total = counted.sumOf { it.amount }
        val reach = total >= a.threshold
        val warnings = if (roleId.isEmpty() && counted.map { it.roleId }.distinct().size > 1)
            listOf("本次统计包含多个角色的充值，请选择申请的角色") else emptyList()
        return ok("data" to mapOf(
            "reach" to reach,
            "amountMsg" to if (reach) "已达到申请条件" else "还差${a.threshold - total}元可申请",
            "activityDateApply" to (a.dateApply && (if (isDaily(a)) joinDay else today) in period),
            "activityModelStatus" to (a.activityModelName.isNotEmpty() && reach),
            "warnMsgList" to warnings,
            "joinTime" to joinDay.toString()
        ))
    }

    /**
     * The activity covers the first openServerDays days after the server opened, inside its own
     * dates; code 1031 when those do not meet.
     */
    private fun openServerTime(params: HttpUrl): Any {
        val a = activity(params) ?: return fail(1001, "福利活动不存在")
        val opened = LocalDate.parse(params.queryParameter("openServerTime"))
        val begin = maxOf(opened, day(a.startDay))
        val end = minOf(opened.plusDays(a.openServerDays - 1L), day(a.endDay))
        if (begin > end) return fail(1031, "开服时间不符合活动要求")
        return ok("canChoiceBeginTime" to millis(begin), "canChoiceEndTime" to millis(end))
    }

    private fun applyCheck(user: User?, params: HttpUrl): Any {
        val a = activity(params) ?: return fail(1001, "福利活动不存在")
        val account = account(user, params) ?: return fail(1002, "小号不存在")
        val mine = applications.filter { it.activity == a && it.account == account }
        val earlier = mine.find { !isDaily(a) || it.joinTime == params.queryParameter("joinTime") }
        return ok("data" to mapOf(
            "haveApplied" to (earlier != null || account.applyMsg != null),
            "applyResultId" to (earlier?.id ?: 0),
            "applyMsg" to if (earlier == null) account.applyMsg else null,
            "todayApplied" to (isDaily(a) && mine.any { it.created == today })
        ))
    }

    private fun apply(user: User?, params: HttpUrl): Any {
        user ?: return fail(401, "请先登录")
        val a = activity(params) ?: return fail(1001, "福利活动不存在")
        val account = account(user, params) ?: return fail(1002, "小号不存在")
        val server = params.queryParameter("serverName").orEmpty()
        if (server in a.closedServers) return fail(1033, "${server}不参与本活动")
        if (server in seed.namedServers && params.queryParameter("confirm") != "1") {
            return fail(1032, "该区服已被冠名")
        }
        val fields = params.queryParameterNames.associateWith { params.queryParameter(it).orEmpty() }
        val application = Application(
            applications.size + 1, user.userId, a, account, params.queryParameter("roleName").orEmpty(),
            server, params.queryParameter("joinTime").orEmpty(), today, fields
        )
        applications += application
        return ok("message" to "申请成功，请等待审核", "data" to application.id)
    }

    private fun records(user: User?, params: HttpUrl): Any {
        user ?: return fail(401, "请先登录")
        val id = params.queryParameter("id")
        return ok("dataList" to applications.filter { it.userId == user.userId && (id == null || it.id.toString() == id) }
            .map {
                mapOf(
                    "id" to it.id, "title" to it.activity.title, "gameName" to it.activity.gameName,
                    "nickName" to it.account.nickName, "roleName" to it.roleName,
                    "serverName" to it.serverName, "joinTime" to it.joinTime, "status" to "审核中"
                )
            })
    }

    /**
     * Keeps each uploaded image and answers its URL: code 102 when some parts were not images,
     * 103 when none was, -1 when the upload could not be read.
     */
    private fun upload(user: User?, request: RecordedRequest): Any {
        user ?: return fail(401, "请先登录")
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")
        if (boundary.isNullOrEmpty()) return fail(101, "请选择图片")
        val urls = mutableListOf<String>()
        var rejected = 0
        try {
            MultipartReader(request.body, boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val bytes = part.body.readByteArray()
                    if (!isImage(bytes)) {
                        rejected++
                        continue
                    }
                    val name = "${files.size + 1}_${part.headers["Content-Disposition"]?.substringAfter("filename=\"")?.substringBefore('"')}"
                    files[name] = bytes
                    urls += "${url}files/$name"
                }
            }
        } catch (e: IOException) {
            return fail(-1, "系统错误")
        }
        return when {
            urls.isEmpty() && rejected == 0 -> fail(101, "请选择图片")
            urls.isEmpty() -> fail(103, "图片格式不支持")
            rejected > 0 -> mapOf("code" to 102, "message" to "${rejected}张图片格式不支持，已跳过", "dataList" to urls)
            else -> ok("dataList" to urls)
        }
    }

    /** PNG, JPEG, GIF or WebP, by their first bytes. */
    private fun isImage(bytes: ByteArray): Boolean {
        fun starts(vararg head: Int) = bytes.size >= head.size && head.indices.all { bytes[it] == head[it].toByte() }
        return starts(0x89, 0x50, 0x4E, 0x47) || starts(0xFF, 0xD8, 0xFF) || starts(0x47, 0x49, 0x46) ||
            (starts(0x52, 0x49, 0x46, 0x46) && bytes.size > 12 && String(bytes, 8, 4) == "WEBP")
    }

    /** A game's icon: a square of its colour. */
    private fun solidPng(color: String): ByteArray {
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { this.color = Color.decode(color); fillRect(0, 0, 96, 96) }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
