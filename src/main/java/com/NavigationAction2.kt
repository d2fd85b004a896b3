/*
 * Navigation targets, each carrying the URL of a web page or PDF.
 */
package com

sealed interface NavigationAction2 {

    data class OpenWebView(val url: String) : NavigationAction2

    data class OpenPdf(val url: String) : NavigationAction2

}
