// Stand-in for RxDownload4 (zlc.season.rxdownload4), which the registry does not serve: a download
// is handed to OkHttp and written to the app's download folder, with its progress as the flow's
// items.
package zlc.season.rxdownload4

import android.app.Application
import android.os.Environment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Only the two sizes here; the library's Progress also has percent and size-text helpers and a
 * chunked flag.
 */
class Progress(val downloadSize: Long, val totalSize: Long)

private val client = OkHttpClient()

/** The application, found as the library finds it, without being handed one. */
private val application: Application
    get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

fun String.file(): File {
    val folder = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: application.filesDir
    return File(folder, substringAfterLast('/').substringBefore('?').ifEmpty { "download" })
}

fun String.download(): Flowable<Progress> = Flowable.create<Progress>({ emitter ->
    try {
        client.newCall(Request.Builder().url(this).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val body = response.body!!
            val target = file().apply { parentFile?.mkdirs() }
            var done = 0L
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        emitter.onNext(Progress(done, body.contentLength()))
                    }
                }
            }
        }
        emitter.onComplete()
    } catch (e: IOException) {
        emitter.tryOnError(e)
    }
}, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
