/*
 * Accepts only Uris whose scheme is exactly http or https, and builds an HttpRequest whose URL is
 * the Uri's full string form.
 */
package com

import android.net.Uri

/**
 * Builds requests for http and https [Uri]s.
 */
class UriRequestConverter : AbstractHttpFetcher<Uri> {

    constructor(callFactory: HttpCall.Factory) : super(callFactory)

    override fun accepts(data: Uri): Boolean =
        data.scheme == "http" || data.scheme == "https"

    override fun toUrlString(data: Uri): String = data.toString()

    override fun toRequest(data: Uri): HttpRequest {
        return HttpRequest.Builder().apply { url(null, data.toString()) }.build()
    }
}
