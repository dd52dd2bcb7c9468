// Stand-in for the app's backend, which can't be had here: a small HTTP server that answers the
// calls the client makes (POST /api with {method, params}, answered by {code, msg, data}) and keeps
// each user's state in memory, keyed by the X-Device-Id header. Every answer is worked out from that
// state and the request. It also serves /files/... (notice downloads, feed videos) from memory, and
// answers every picture path (.png) with a plain one-colour image.
// Tests and the start command start it in-process with StandInServer(0).start().
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.max

class StandInServer(port: Int) {

    private class Refusal(val code: Int, message: String) : Exception(message)

    private data class Tier(val taskId: Int, val price: Int, val cents: Int, val name: String, val count: Int = 0, val ads: Int = 0)

    private data class Record(val title: String, val cash: String, val createTime: String)

    private class User {
        var points = 0
        var red = 0
        var bonus = 0
        var openId = ""
        val reqIds = HashSet<String>()
        var checkinDays = 0
        var lastCheckin: LocalDate? = null
        var videoDay: LocalDate? = null
        var videosToday = 0
        var totalVideos = 0
        var moreRewardDay: LocalDate? = null
        var goldWithdrawHour = ""
        val redRemain = HashMap<Int, Int>()
        val records = ArrayList<Record>()
        var mysteryStart = 0L
        var mysteryAnswers = 0
        var mysteryPaid = false
        var videoCursor = 0
    }

    private val gson = Gson()
    private val users = HashMap<String, User>()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    fun start(): StandInServer {
        http.createContext("/api") { exchange -> answerApi(exchange) }
        http.createContext("/files/") { exchange ->
            val path = exchange.requestURI.path
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(if (path.endsWith(".png")) picture else "stand-in file $path".toByteArray()) }
        }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    // Every picture path is answered with the same small plain image, one solid colour.
    private val picture: ByteArray by lazy {
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run { color = Color(0xFFB300); fillRect(0, 0, 96, 96); dispose() }
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun answerApi(exchange: HttpExchange) {
        val answer = JsonObject()
        try {
            val request = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
            val params = request.getAsJsonObject("params") ?: JsonObject()
            val device = exchange.requestHeaders.getFirst("X-Device-Id").orEmpty()
            val data = synchronized(users) {
                handle(request.get("method").asString, params, users.getOrPut(device) { User() })
            }
            answer.addProperty("code", 0)
            answer.addProperty("msg", "")
            answer.add("data", gson.toJsonTree(data))
        } catch (e: Refusal) {
            answer.addProperty("code", e.code)
            answer.addProperty("msg", e.message)
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    private fun JsonObject.int(key: String): Int = get(key)?.takeIf { !it.isJsonNull }?.asDouble?.toInt() ?: 0

    private fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

    private val today: LocalDate get() = LocalDate.now()

    private fun yuan(cents: Int) = String.format("%.2f", cents / 100.0)

    private fun record(user: User, title: String, cents: Int) = user.records.add(0,
        Record(title, yuan(cents), LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))))

    private fun preview(user: User) = mapOf(
        "totalPoints" to user.points,
        "redEnvelopes" to user.red,
        "totalCash" to user.red / 100.0,
        "exchange" to String.format("%.2f", user.points / POINTS_PER_YUAN)
    )

    private fun rollDay(user: User) {
        if (user.videoDay != today) {
            user.videoDay = today
            user.videosToday = 0
        }
    }

    private fun rewardAllow(user: User): Map<String, Any> {
        rollDay(user)
        return mapOf("recordValue" to user.videosToday, "allow" to (user.videosToday < DAILY_VIDEOS))
    }

    /** Days of the running check-in streak: it breaks when a day is missed and restarts after 7. */
    private fun streak(user: User): Int {
        val last = user.lastCheckin ?: return 0
        return when {
            last == today -> user.checkinDays
            last == today.minusDays(1) && user.checkinDays < CHECKIN_REWARDS.size -> user.checkinDays
            else -> 0
        }
    }

    /** Milliseconds the claimed mystery task has left; 0 when none runs. */
    private fun mysteryLeft(user: User): Long =
        if (user.mysteryStart == 0L) 0L else max(0L, user.mysteryStart + MYSTERY_MILLIS - System.currentTimeMillis())

    private fun mystery(user: User): Map<String, Any> {
        val left = mysteryLeft(user)
        return mapOf(
            "show" to !user.mysteryPaid,
            "cash" to MYSTERY_CASH,
            "remainTime" to left,
            "totalAnswer" to user.mysteryAnswers,
            "taskAnswerNum" to MYSTERY_ANSWERS,
            "allow" to (left > 0 && user.mysteryAnswers >= MYSTERY_ANSWERS && !user.mysteryPaid)
        )
    }

    private fun tier(tiers: List<Tier>, taskId: Int) =
        tiers.firstOrNull { it.taskId == taskId } ?: throw Refusal(1, "提现档位不存在")

    private fun handle(method: String, p: JsonObject, user: User): Any = when (method) {
        "app.config" -> {
            p.str("loginId").takeIf { it.isNotBlank() }?.let { user.openId = it }
            mapOf("track" to if (user.openId.isEmpty()) "organic" else "wechat", "variant" to "normal")
        }
        // the chat app's sign-in: its code stands for this device's user, who keeps one open id
        "app.wx.login" -> {
            if (p.str("code").isBlank()) throw Refusal(1, "微信授权失败")
            if (user.openId.isEmpty()) user.openId = "wx_" + UUID.randomUUID().toString().replace("-", "").take(16)
            mapOf("openid" to user.openId, "nickName" to "微信用户" + user.openId.takeLast(4),
                "headImgUrl" to "$baseUrl/files/avatar/${user.openId}.png")
        }
        // the environment's risk: one point for each device fact the app did not send
        "points.toutiao.fire.check" ->
            listOf("os_version", "device_brand", "device_type").count { p.str(it).isBlank() }.toString()
        "app.user.behavior.check" ->
            if (p.int("environment") > 0) mapOf("blackType" to 1, "interType" to "ENVIRONMENT", "interName" to "设备环境异常")
            else mapOf("blackType" to 0, "interType" to "", "interName" to "")
        "points.limit.layered" -> mapOf("userQualityType" to when {
            user.totalVideos >= 20 -> "HIGH"
            user.totalVideos >= 5 -> "MIDDLE"
            else -> "LOW"
        })
        "points.preview" -> preview(user)
        "points.more.reward" -> {
            if (user.moreRewardDay == today) throw Refusal(1, "今日已领取")
            user.moreRewardDay = today
            user.points += MORE_REWARD_POINTS
            preview(user)
        }
        "points.bubble.take" -> {
            val reqId = p.str("reqId")
            if (reqId.isNotEmpty() && !user.reqIds.add(reqId)) throw Refusal(1, "奖励已领取")
            val ecpm = p.int("ecpm")
            val red = max(1, ecpm / 5)
            val gold = max(10, ecpm * 2)
            user.red += red
            user.points += gold
            user.bonus += gold / 10
            mapOf("pointsBubble" to mapOf("points" to red, "falsePoints" to gold))
        }
        "points.checkin.list" -> {
            val checked = user.lastCheckin == today
            mapOf("todayCheckedIn" to checked, "checkinDaysTotal" to streak(user),
                "pointsInfo" to mapOf("id" to today.toEpochDay()))
        }
        "points.checkin.sign" -> {
            if (user.lastCheckin == today) throw Refusal(1, "今天已经签到过了")
            if (p.int("signId").toLong() != today.toEpochDay()) throw Refusal(1, "签到已过期，请刷新")
            val day = streak(user) % CHECKIN_REWARDS.size
            user.checkinDays = day + 1
            user.lastCheckin = today
            user.red += CHECKIN_REWARDS[day]
            mapOf("points" to CHECKIN_REWARDS[day])
        }
        "app.notice.list" -> NOTICES.map { (caption, file) ->
            mapOf("captions" to caption, "imgUrl" to "$baseUrl/files/notice/$file.png", "apkUrl" to "$baseUrl/files/apk/$file.apk")
        }
        "points.bonus.show" -> mapOf("totalBonus" to user.bonus)
        "points.cash.task.list" -> mapOf("taskList" to WALLET_TIERS.map {
            mapOf("taskId" to it.taskId, "points" to it.price, "price" to it.name, "types" to 0)
        })
        "points.cash.extract" -> {
            val tier = tier(WALLET_TIERS, p.int("taskId"))
            if (user.points < tier.price) throw Refusal(NOT_ENOUGH, "金币不足，继续加油吧")
            user.points -= tier.price
            record(user, "金币提现", tier.cents)
            preview(user)
        }
        "points.cash.withdraw.all" -> {
            if (p.str("openId").isBlank()) throw Refusal(1, "请先登录微信")
            if (user.red < MIN_CASH_CENTS) throw Refusal(1, "满0.3元即可提现")
            val cents = user.red
            user.red = 0
            record(user, "红包提现", cents)
            mapOf("cash" to yuan(cents), "points" to max(1, cents / 10))
        }
        "points.withdraw.record" -> user.records
        "points.reward.video.report" -> {
            rollDay(user)
            if (user.videosToday >= DAILY_VIDEOS) throw Refusal(1, "今日观看次数已达上限")
            user.videosToday++
            user.totalVideos++
            rewardAllow(user)
        }
        "points.reward.video.allow" -> rewardAllow(user)
        "points.withdraw.task.v2" -> mapOf("taskList" to GOLD_TIERS.map {
            mapOf("taskId" to it.taskId, "points" to it.price, "taskName" to it.name, "taskExplain" to it.name)
        })
        "points.cash.withdraw.task.v2" -> {
            val tier = tier(GOLD_TIERS, p.int("taskId"))
            if (user.points < tier.price) throw Refusal(NOT_ENOUGH, "金币不足")
            val hour = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHH"))
            if (user.goldWithdrawHour == hour) {
                mapOf("cash" to "")
            } else {
                user.goldWithdrawHour = hour
                user.points -= tier.price
                record(user, "金币提现", tier.cents)
                mapOf("cash" to yuan(tier.cents))
            }
        }
        "points.red.withdraw.list" -> mapOf("taskList" to RED_TIERS.map {
            mapOf("taskId" to it.taskId, "points" to it.price, "remainCount" to (user.redRemain[it.taskId] ?: it.count),
                "taskName" to it.name, "taskExplain" to "${it.name}，观看${it.ads}个视频", "watchAdNum" to it.ads)
        })
        "points.red.withdraw" -> {
            val tier = tier(RED_TIERS, p.int("taskId"))
            val remain = user.redRemain[tier.taskId] ?: tier.count
            if (remain <= 0) throw Refusal(1, "该档位提现次数已用完")
            if (user.red < tier.price) throw Refusal(1, "红包余额不足")
            user.red -= tier.price
            user.redRemain[tier.taskId] = remain - 1
            record(user, "红包提现", tier.cents)
            mapOf("cash" to yuan(tier.cents))
        }
        "points.mystery.task" -> {
            val running = mysteryLeft(user) > 0
            if (p.bool("claim") && !running && !user.mysteryPaid) {
                user.mysteryStart = System.currentTimeMillis()
                user.mysteryAnswers = 0
            }
            mystery(user)
        }
        "points.mystery.withdraw" -> {
            val allowed = mystery(user)["allow"] == true
            if (allowed) {
                user.mysteryPaid = true
                record(user, "神秘额度提现", (MYSTERY_CASH.toDouble() * 100).toInt())
            }
            mystery(user) + ("cash" to if (allowed) MYSTERY_CASH else "")
        }
        "video.list" -> List(VIDEO_PAGE) {
            val id = ++user.videoCursor
            mapOf("id" to id, "title" to "第${id}题", "videoUrl" to "$baseUrl/files/video/$id.mp4",
                "coverUrl" to "$baseUrl/files/video/$id.png", "isAnswer" to false,
                "question" to "第${id}题：视频里出现的是？", "options" to VIDEO_OPTIONS, "answer" to id % VIDEO_OPTIONS.size)
        }
        "video.answer.reward" -> {
            val ecpm = p.int("ecpm")
            val red = max(1, ecpm / 10)
            val gold = max(5, ecpm)
            user.red += red
            user.points += gold
            if (user.mysteryStart != 0L) user.mysteryAnswers++
            mapOf("cash" to yuan(red), "points" to gold)
        }
        else -> throw Refusal(404, "unknown method $method")
    }

    companion object {
        private const val POINTS_PER_YUAN = 10000.0
        private const val DAILY_VIDEOS = 30
        private const val MORE_REWARD_POINTS = 500
        private const val MIN_CASH_CENTS = 30
        private const val NOT_ENOUGH = 40002
        private const val MYSTERY_MILLIS = 2 * 60 * 60 * 1000L
        private const val MYSTERY_ANSWERS = 10
        private const val MYSTERY_CASH = "5.0"
        private const val VIDEO_PAGE = 10
        private val VIDEO_OPTIONS = listOf("红包", "金币")
        private val CHECKIN_REWARDS = listOf(10, 15, 20, 25, 30, 38, 50)
        private val NOTICES = listOf("恭喜用户提现0.3元" to "reward-plus", "新用户福利已到账" to "daily-bonus")
        private val WALLET_TIERS = listOf(Tier(1, 3000, 30, "0.3元"), Tier(2, 10000, 100, "1元"), Tier(3, 30000, 300, "3元"))
        private val GOLD_TIERS = listOf(Tier(21, 3000, 30, "0.3元"), Tier(22, 50000, 500, "5元"), Tier(23, 200000, 2000, "20元"))
        private val RED_TIERS = listOf(Tier(31, 30, 30, "0.3元", 3, 3), Tier(32, 100, 100, "1元", 2, 10), Tier(33, 500, 500, "5元", 1, 30))
    }
}
