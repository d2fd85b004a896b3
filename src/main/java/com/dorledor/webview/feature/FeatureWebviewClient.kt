/*
 * Serves same-host GET resources to a WebView from an on-disk cache and traces each client's page
 * load as a Sentry transaction. shouldInterceptRequest downloads missing files with OkHttp into
 * cacheDir, records their headers in the shared responseHeaders map and answers with file streams.
 * Cache hits made while the transaction is open are collected in pendingUrls. onPageStarted names
 * the transaction and opens a "page.loading" span. onPageFinished closes that span at 100%
 * progress, then either waits for rendering or finishes the transaction and reports resource
 * timings. shouldOverrideUrlLoading hands tel, mailto and intent links to other apps and reports
 * URLs that urlFilter rejects.
 */
package com.dorledor.webview.feature

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.MimeTypeMap
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope

import com.AttachStateListener
import io.sentry.SentryNanotimeDate
import com.DebugLogger
import io.sentry.SentryDate
import com.LoadingLifecycleObserver
import com.Logger
import com.RenderAction
import com.RenderCallback
import com.RenderTrackingContinuation
import com.ResourceTimingCallback
import io.sentry.ISpan
import io.sentry.ITransaction
import com.UnsafeTrustManager

import io.sentry.SpanStatus
import io.sentry.Sentry

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URISyntaxException
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * WebViewClient, который кеширует GET-ресурсы своего хоста в cacheDir
 * и отслеживает загрузку страницы.
 */
class FeatureWebviewClient(
    private val context: Context,
    private val allowSslErrors: Boolean,
    private val progressListener: (LoadResult) -> Unit,
    private val urlFilter: (url: Uri?) -> Boolean,
    private val host: String,
    private val cacheName: String,
    private val renderGoneListener: (didCrash: Boolean, isResumed: Boolean) -> Unit,
    isWarmUp: Boolean,
) : WebViewClient() {

    /**
     * Process-wide lifecycle rather than an activity's: its state decides whether render tracking
     * runs and whether a render crash is logged.
     */
    private val lifecycle = ProcessLifecycleOwner.get().lifecycle

    /**
     * Null until the first onPageStarted; it is never reset, so later page starts on the same
     * client do not open a second loading span.
     */
    private var loadingTrace: ISpan? = null
    /**
     * One transaction per client, started at construction; onPageStarted sets its name and
     * description, and the isWarmUp flag is stored as data.
     */
    val transaction = Sentry.startTransaction("--", "webview.load").apply { setData("isWarmUp", isWarmUp.toString()) }
    /**
     * URLs answered from an existing cache file while the transaction was still open; passed as
     * entries to the timing report.
     */
    private val pendingUrls = mutableSetOf<String>()

    /**
     * Used only by downloadResource.
     */
    private val httpClient: OkHttpClient =
        OkHttpClient().newBuilder()
            .apply {
                if (allowSslErrors) {
                    val trustManager = UnsafeTrustManager()
                    val sslContext = try {
                        SSLContext.getInstance("SSL").apply {
                            init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                        }
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }
                    sslSocketFactory(
                        sslContext.socketFactory,
                        trustManager as X509TrustManager
                    )
                }
            }
            .build()

    /**
     * Used as the receiver in shouldInterceptRequest, so every dispatch there logs under this tag.
     */
    private val cacheEvents = Logger.createNamedTag("FBS_WEBVIEW_CACHE")
    /**
     * Registered on the WebView in onPageStarted and removed in onPageFinished when the page
     * finishes without render tracking.
     */
    private val attachListener = AttachStateListener(this)
    private val lifecycleObserver = LoadingLifecycleObserver(this)

    init {
        // The observer is added at construction and removed only on the non-render branch of
        // onPageFinished.
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Runs the request synchronously on the calling thread. A failed status or a missing body
     * throws through error(), which the caller's catch turns into a log line and a null response.
     */
    @Throws(IOException::class)
    private fun downloadResource(file: File, url: String) {
        val request = Request.Builder().apply {
            url(url)
        }.build()

        httpClient.newCall(request).execute()
            .let {
                if (!it.isSuccessful) {
                    error("request $url failed")
                }

                val body = it.body ?: error("request body $url is null")

                // Headers are stored before the body is written, so they exist even if the write
                // fails; a repeated header name keeps only its last value.
                responseHeaders[url] = it.headers.toMap()

                // Ресурс пишется во временный файл и попадает в кеш только загруженным целиком
                val partFile = File.createTempFile("download", ".part", file.parentFile)
                try {
                    FileOutputStream(partFile).use { outputStream ->
                        body.source().inputStream().copyTo(outputStream)
                    }
                    // The result of renameTo is not checked; if it fails the target stays missing,
                    // and the later FileInputStream throws into the caller's catch.
                    partFile.renameTo(file)
                } finally {
                    // After a successful rename the part path no longer exists, so this only
                    // removes a partial or unrenamed download.
                    partFile.delete()
                }
            }
    }

    override fun onPageFinished(
        webView: WebView,
        url: String?,
    ) {
        super.onPageFinished(webView, url)

        // Sent on every finish with the current progress, including finishes below 100.
        progressListener(LoadResult.StatusResult(webView.progress, url ?: ""))

        // Runs once per client: the span must exist (onPageStarted ran) and still be open, and
        // progress must be 100.
        if (webView.progress == 100 && loadingTrace?.isFinished == false) {
            loadingTrace?.finish()

            // Render tracking needs the app at least STARTED and the view in a window; otherwise
            // nothing would be drawn to wait for.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                webView.isAttachedToWindow
            ) {
                // Ждём фактической отрисовки страницы
                RenderAction(this@FeatureWebviewClient, webView).apply {
                    // The same render span goes to both the visual-state callback and the
                    // coroutine continuation, along with the RenderAction.
                    val renderSpan = transaction.startChild("render")

                    // Request id 1; the callback fires once the content of the current state is
                    // ready to draw.
                    webView.postVisualStateCallback(
                        1,
                        RenderCallback(renderSpan, this)
                    )

                    // Tied to the process lifecycle scope; Main.immediate runs the block at once
                    // when already on the main thread.
                    lifecycle.coroutineScope.launch(
                        context = Dispatchers.Main.immediate,
                        block = { RenderTrackingContinuation(renderSpan, this@apply) }
                    )
                }
            } else {
                // Страница не рендерится: завершаем загрузку сразу
                transaction.finish()
                // With no render step left, the attach listener and lifecycle observer are
                // detached here.
                webView.removeOnAttachStateChangeListener(attachListener)
                lifecycle.removeObserver(lifecycleObserver)
                // pendingUrls is passed as the same set object, not a copy.
                trackLoadedResourcesTimingsAndFinishTransaction(
                    view = webView,
                    scope = transaction,
                    entries = pendingUrls,
                )
            }
        }
    }

    override fun onPageStarted(
        webView: WebView,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(webView, url, favicon)

        // Reports the progress at page start as a CodeResult.
        progressListener(LoadResult.CodeResult(webView.progress, url ?: ""))

        if (loadingTrace == null) {
            val loadingName = url?.let(Uri::parse)?.path?.let { "webview-$it" } ?: "webview-empty"

            transaction.run {
                name = loadingName
                description = url
                loadingTrace = startChild("page.loading")
            }

            webView.addOnAttachStateChangeListener(attachListener)
            // A view not yet in a window is reported as detached right away, so the listener
            // starts from the real state.
            if (!webView.isAttachedToWindow) {
                attachListener.onViewDetachedFromWindow(webView)
            }
        }
    }

    // Ошибки SSL пропускаются только при включённом allowSslErrors
    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler, error: SslError?) {
        if (allowSslErrors) {
            handler.proceed()
        } else {
            super.onReceivedSslError(webView, handler, error)
        }
    }

    // Процесс рендера завершился: уничтожаем WebView и сообщаем слушателю
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // Marks the transaction as failed; it is not finished here.
        transaction.status = SpanStatus.INTERNAL_ERROR

        // True only in RESUMED; it gates the log line and is forwarded as isResumed.
        val canWrite = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

        if (canWrite) {
            DebugLogger.log(
                30,
                "FeatureWebView render process is gone with detail: didCrash = ${detail.didCrash()}"
            )
        }

        // The view is destroyed, and returning true tells WebView the app handled the loss, so the
        // app process keeps running.
        view.destroy()

        renderGoneListener(detail.didCrash(), canWrite)

        return true // handle
    }

    /**
     * Filters run in order: host, method, favicon, then api and index.html. A null request has a
     * null host, which never equals host, so it goes to the default path.
     */
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Кешируются только ресурсы собственного хоста
        if (request?.url?.host != host) {
            return super.shouldInterceptRequest(view, request)
        }

        // Кешируем только GET запросы
        if (request?.method != "GET") {
            return super.shouldInterceptRequest(view, request)
        }

        // На запрос favicon.ico отвечаем пустым ответом
        var path = request?.url?.path
        if (path?.endsWith("/favicon.ico") == true) {
            // Answers with a null data stream, so no network request is made.
            return WebResourceResponse("image/png", null, null)
        }

        // Запросы к api и index.html не кешируем
        path = request?.url?.path
        // Matches anywhere in the path: "/v1/api/x" and "/static/index.html.map" both bypass the
        // cache.
        if (path?.contains("/api/") == true || path?.contains("index.html") == true) {
            return super.shouldInterceptRequest(view, request)
        }

        return with(cacheEvents) {
            var response: WebResourceResponse? = null

            request?.url?.toString()?.also {
                // An unknown or missing extension leaves mimeType null, and the response is built
                // with a null MIME type.
                val extension = MimeTypeMap.getFileExtensionFromUrl(it)
                val mimeType = extension?.let {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                }

                val cacheDirectory = File(context.cacheDir, "$cacheName-webview-cache")
                if (!cacheDirectory.exists()) {
                    // mkdir creates only the last level, which is enough because cacheDir already
                    // exists.
                    cacheDirectory.mkdir()
                }

                val fileName = it.replace("/", "_").takeWhile { char -> char != '?' }
                val file = File(cacheDirectory, fileName)

                try {
                    // Read before downloading, so a file fetched by this call counts as a miss.
                    val hasCache = file.exists()
                    if (!hasCache) {
                        dispatch { "fileName $fileName is loading from $it ($mimeType)" }
                        downloadResource(file, it)
                        dispatch { "fileName $fileName is cached" }
                    }

                    // Headers live only in memory, so after a process restart cached files are
                    // served with an empty header map.
                    val headers = responseHeaders[it] ?: emptyMap()
                    val stream = FileInputStream(file)
                    if (hasCache) dispatch { "fileName $fileName is read from cache for $it ($mimeType)" }
                    // Only hits made before the transaction finishes are added to the timing
                    // entries.
                    if (hasCache && !transaction.isFinished) {
                        pendingUrls.add(it)
                    }
                    // Always status 200 with charset "utf-8", even for binary files.
                    response = WebResourceResponse(mimeType, "utf-8", 200, "OK", headers, stream)
                } catch (ex: Exception) {
                    // Any failure leaves response null, and the elvis below hands the request to
                    // the default network load.
                    dispatch { ex.toString() }
                }
            }

            return@with response
        } ?: super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url

        // tel opens the dialer, mailto opens a view intent, and intent: URIs are parsed; any other
        // scheme gives null.
        val intent = when (url?.scheme) {
            "tel" -> Intent(Intent.ACTION_DIAL, url)

            "mailto" -> Intent(Intent.ACTION_VIEW, url)

            "intent" -> {
                try {
                    Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                        .also {
                            it.addCategory(Intent.CATEGORY_BROWSABLE)
                            it.component = null
                            // With the component and selector cleared and BROWSABLE added, the
                            // target is resolved by matching rather than by a component named in
                            // the link.
                            it.selector = null
                            val fallbackUrl = it.getStringExtra("browser_fallback_url")
                            // An http or https fallback loads in this view and ends handling
                            // before the intent is started.
                            if (fallbackUrl != null && URLUtil.isNetworkUrl(fallbackUrl)) {
                                view.loadUrl(fallbackUrl)
                                return true
                            }
                        }
                } catch (e: URISyntaxException) {
                    Logger.error("FBS_WEBVIEW_CACHE", e) { url.toString() }
                    null
                }
            }

            else -> null
        }

        if (intent != null) {
            // A failed start is swallowed by runCatching, and handling continues to urlFilter.
            kotlin.runCatching { context.startActivity(intent) }
                .onSuccess { return true }
        }

        // A true filter result consumes the navigation; a false one reports BlockedResult and
        // leaves the URL to default handling.
        return if (urlFilter(url)) {
            true
        } else {
            progressListener(LoadResult.BlockedResult(url?.toString() ?: ""))
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Orders by priority, BlockedResult 0 < CodeResult 1 < StatusResult 2. Within one subclass the
     * code decides: CodeResult(30) < CodeResult(80), while CodeResult(90) < StatusResult(10) by
     * priority.
     */
    sealed class LoadResult(val priority: Int) : Comparable<LoadResult> {
        class CodeResult(val code: Int = 0, val message: String = "") : LoadResult(1) {
            override val describe: String
                get() = message

            override fun compareTo(other: LoadResult): Int {
                return when (other) {
                    is CodeResult -> code.compareTo(other.code)
                    else -> super.compareTo(other)
                }
            }
        }

        class StatusResult(val code: Int = 0, val message: String = "") : LoadResult(2) {
            override val describe: String
                get() = message

            override fun compareTo(other: LoadResult): Int {
                return when (other) {
                    is StatusResult -> code.compareTo(other.code)
                    else -> super.compareTo(other)
                }
            }
        }

        /**
         * Uses the base compareTo, so two blocked results compare as equal.
         */
        class BlockedResult(val url: String) : LoadResult(0) {
            override val describe: String
                get() = url
        }

        abstract val describe: String

        override fun compareTo(other: LoadResult): Int {
            return priority.compareTo(other.priority)
        }
    }

    companion object {
        @JvmField
        val responseHeaders = ConcurrentHashMap<String, Map<String, String>>()

        /**
         * Collects the page's performance entries through JavaScript for ResourceTimingCallback
         * and independently finishes the transaction after 5 seconds. The default finishContext is
         * taken at call time, so the recorded end is the call moment, not the delayed finish.
         */
        fun trackLoadedResourcesTimingsAndFinishTransaction(
            view: WebView,
            scope: ITransaction,
            status: SpanStatus = SpanStatus.OK,
            finishContext: SentryDate = SentryNanotimeDate(),
            entries: Set<String> = emptySet()
        ) {
            // Fields match the keys of the objects the script returns.
            @Serializable
            data class ResourceTiming(
                val entryType: String,
                val name: String,
                val responseStatus: Int? = null,
                val duration: Double,
                val startTime: Double,
            )

            // timeOrigin plus startTime makes each start an absolute time in milliseconds since
            // the epoch.
            view.evaluateJavascript(
                """window.performance.getEntries().map(r => ({
    entryType: r.entryType,
    name: r.name,
    responseStatus: r.responseStatus,
    duration: r.duration,
    startTime: window.performance.timeOrigin + r.startTime
}));""".trimIndent(),
                ResourceTimingCallback(scope, finishContext, status, entries)
            )

            // Транзакция завершается через 5 секунд
            CoroutineScope(Dispatchers.Main.immediate).launch {
                try {
                    delay(5.seconds)
                } finally {
                    // Placed in finally so the transaction is finished even if the delay is
                    // cancelled.
                    scope.finish(status, finishContext)
                }
            }
        }
    }
}
