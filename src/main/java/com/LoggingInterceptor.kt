/*
 * OkHttp interceptor that logs small, non-multipart requests at BODY level and all other requests
 * at HEADERS level only.
 */
package com

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor : Interceptor {

    /**
     * Both loggers are built once and reused; each call hands the whole chain to exactly one of
     * them.
     */
    private val bodyInterceptor =
        HttpLoggingInterceptor()
        .apply { level = HttpLoggingInterceptor.Level.BODY }

    private val headersInterceptor =
        HttpLoggingInterceptor()
        .apply { level = HttpLoggingInterceptor.Level.HEADERS }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A null body counts as length 0 and not multipart, so it goes to the body logger.
        // OkHttp's -1 for an unknown length also passes the check, while a 150000-byte body or any
        // multipart type falls back to headers.
        return with(chain.request().body) {
            // Bodies are logged only for small, non-multipart requests
            if (
                (this?.contentLength() ?: 0L) <= 100000L &&
                        this?.contentType()?.type != "multipart"
            )
                bodyInterceptor.intercept(chain)
            else
                headersInterceptor.intercept(chain)
        }
    }
}
