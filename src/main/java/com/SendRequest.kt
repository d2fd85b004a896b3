/*
 * Immutable request data pairing a country code with the content URIs to send.
 */
package com

import android.net.Uri

data class SendRequest(
    val countryCode: String,
    val uris: List<Uri>,
)
