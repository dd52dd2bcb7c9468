/*
 * ApiException carries the server's code or the HTTP code. toRxError turns any throwable into the
 * RxError that callbacks receive. ApiClient.call builds the body, adds the device header, checks
 * the HTTP status, unwraps the envelope and returns its data. request deserializes that data into
 * a type, and requestText returns it as text. init must run before any call.
 */
package com.inland.clibrary.net.okcore

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mdid.iidentifier.utils.BiDevice
import com.rp.una.RxError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/** A request the server refused (its code and message), or one that did not reach it (code -1). */
class ApiException(val code: Int, message: String) : Exception(message) {
    companion object {
        /**
         * For example, an IOException with the message "timeout" becomes RxError(-1, "timeout"). A
         * throwable with no message uses its simple class name instead.
         */
        fun toRxError(e: Throwable): RxError =
            if (e is ApiException) RxError(e.code, e.message.orEmpty())
            else RxError(-1, e.message ?: e.javaClass.simpleName)
    }
}

/**
 * The transport of every server call: a JSON POST of {method, params} to the base address that the
 * manifest's API_BASE_URL meta-data gives, answered by {code, msg, data}, where code 0 is success.
 * The device's Android id names the user. Calls block; callers run them off the main thread.
 */
object ApiClient {
    private const val BASE_URL_KEY = "API_BASE_URL"
    private val JSON = "application/json; charset=utf-8".toMediaType()

    @Volatile
    lateinit var context: Context
        private set

    /**
     * callTimeout limits the whole call, from connecting to reading the body, to 15 seconds.
     */
    private val http = OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build()

    fun init(context: Context) {
        // Keeping the application context means this object holds no activity.
        this.context = context.applicationContext
    }

    /** Read on every call, so a changed setting takes effect at once. */
    val baseUrl: String
        get() = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(BASE_URL_KEY)?.trimEnd('/')
            ?: throw ApiException(-1, "no $BASE_URL_KEY in the manifest")

    fun <T> request(method: String, params: Map<String, Any?>, type: Type): T =
        GsonSingle.getInstance().fromJson(call(method, params), type)

    /**
     * When data is the string "ok", it comes back as ok without quotes. Objects and arrays come
     * back as JSON text.
     */
    fun requestText(method: String, params: Map<String, Any?>): String =
        call(method, params).let { if (it.isJsonPrimitive) it.asString else it.toString() }

    private fun call(method: String, params: Map<String, Any?>): JsonElement {
        val gson = GsonSingle.getInstance()
        val body = JsonObject().apply {
            addProperty("method", method)
            add("params", gson.toJsonTree(params))
        }
        val request = Request.Builder().url("$baseUrl/api")
            .header("X-Device-Id", BiDevice.getAndroidId(context))
            .post(gson.toJson(body).toRequestBody(JSON))
            .build()
        val answer = http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw ApiException(response.code, "HTTP ${response.code}")
            gson.fromJson(response.body!!.string(), JsonObject::class.java)
        }
        // A missing code counts as -1, a failure, so only an explicit 0 succeeds.
        val code = answer.get("code")?.asInt ?: -1
        if (code != 0) throw ApiException(code, answer.get("msg")?.asString.orEmpty())
        // When data is missing, an empty object is deserialized, and a response class then gets
        // its defaults.
        return answer.get("data") ?: JsonObject()
    }
}
