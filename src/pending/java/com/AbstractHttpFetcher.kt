/*
 * Fetches the resource for a piece of data over HTTP and returns the response body as a source
 * result. A subclass supplies the URL through getSource. fetch builds a request whose cache
 * control follows the network and disk cache policies. On a main dispatcher the call runs
 * blocking; elsewhere it is enqueued. Unsuccessful responses are rejected, then the MIME type and
 * whether the response came from cache are worked out.
 */
package com

import android.os.NetworkOnMainThreadException
import android.webkit.MimeTypeMap
import freeze.coil.size.Size
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AbstractHttpFetcher<T>(@JvmField val callFactory: Call.Factory) : Fetcher<T> {

    override fun handles(data: T) = true

    /**
     * Called once per fetch to give the request URL, whose url also serves as the MIME type
     * fallback.
     */
    abstract fun getSource(data: T): HttpUrl

    override suspend fun fetch(
        pool: BitmapPool,
        data: T,
        size: Size,
        options: ImageRequestOptions
    ): SourceResult {
        val source = getSource(data)

        val request = HttpRequest.HttpRequestBuilder().apply {
            url = source
            headers = options.headers.newBuilder()

            val readFromNetwork = LifecycleOwnerProvider.isReadEnabled(options.networkCachePolicy)
            val readFromDisk = LifecycleOwnerProvider.isReadEnabled(options.diskCachePolicy)
            // Network reads off but disk reads on: the request is forced to the cache.
            if (!readFromNetwork && readFromDisk) {
                cacheControl(CacheControl.FORCE_CACHE)
            } else if (readFromNetwork && !readFromDisk) {
                // Network reads only: FORCE_NETWORK if the disk cache may still be written, else
                // the no-store control.
                if (LifecycleOwnerProvider.isWriteEnabled(options.diskCachePolicy)) {
                    cacheControl(CacheControl.FORCE_NETWORK)
                } else {
                    cacheControl(NO_NETWORK_CACHE_CONTROL)
                }
            } else if (!readFromNetwork && !readFromDisk) {
                cacheControl(NO_DISK_CACHE_CONTROL)
            }
        }.build()

        // On a main dispatcher, enabled network reads throw NetworkOnMainThreadException before
        // any call is made; otherwise the coroutine resumes from the enqueued call's callback.
        val response = if (coroutineContext[ContinuationInterceptor] is MainCoroutineDispatcher) {
            if (LifecycleOwnerProvider.isReadEnabled(options.networkCachePolicy)) throw NetworkOnMainThreadException()
            callFactory.newCall(request).execute()
        } else {
            val call = callFactory.newCall(request)
            suspendCancellableCoroutine<Response> { continuation ->
                val callback = ContinuationCallback(call, continuation)
                call.enqueue(callback)
                // The same callback is registered as the cancellation handler of the suspended
                // coroutine.
                continuation.invokeOnCancellation(callback)
            }
        }
        val body = response.body

        if (!response.isSuccessful) {
            // No caller gets the body on failure, so it is closed here before throwing.
            body?.close()
            throw HttpException("HTTP ${response.code}: ${response.message}")
        }
        checkNotNull(body) { "Null response body!" }

        val bodySource = body.source()
        val responseType = body.contentType()?.mediaType
        // A missing or text/plain content type falls back to the type guessed from the URL. If
        // that is null, the content type without parameters is used: text/plain with no guess
        // stays "text/plain", and "image/png; q=1" becomes "image/png".
        val mimeType = (if (responseType == null || responseType.startsWith("text/plain")) {
            MimeTypeMap.getSingleton().getMimeTypeFromUrl(source.url)
        } else {
            null
        }) ?: responseType?.substringBefore(';')
        // Any response that carries a cache response is reported as DISK, otherwise NETWORK.
        val dataSource = if (response.cacheResponse != null) DataSource.DISK else DataSource.NETWORK
        return SourceResult(bodySource, mimeType, dataSource)
    }

    companion object {
        @JvmField
        val NO_DISK_CACHE_CONTROL = CacheControl.Builder()
            .apply {
                noCache = true
                onlyIfCached = true
            }
            .build()
        @JvmField
        val NO_NETWORK_CACHE_CONTROL = CacheControl.Builder()
            .apply {
                noCache = true
                noStore = true
            }
            .build()

    }
}
