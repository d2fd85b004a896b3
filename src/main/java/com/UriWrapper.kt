/*
 * Wraps a Uri in a data class that prints as Anonymous(uri=...) with the Uri's own text.
 */
package com

import android.net.Uri

data class UriWrapper(val uri: Uri) {
    override fun toString(): String = "Anonymous(uri=$uri)"
}
