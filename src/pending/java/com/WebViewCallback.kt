/*
 * Runs one of two actions chosen by kind, casting the three untyped fields to what that action
 * needs. Kind 0 shows a store review when the destination URL asks for one, then pops the back
 * stack. Other kinds read the fields as url, mimetype and file name and return a log message.
 */
package com

import android.net.Uri

import com.pellaza.bloomreach.webview.BloomreachWebViewDestination

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

class WebViewCallback(
    val destination: Any,
    val host: Any,
    val navController: Any,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val destination = destination as BloomreachWebViewDestination
                val host = host as WebViewHost
                val navController = navController as NavController<*>

                // Only the exact text "true" or "false" parses; a missing or any other value
                // counts as false.
                val reviewFlagValue = Uri.parse(destination.url)
                    .getQueryParameter("show_store_review")
                    ?.toBooleanStrictOrNull() ?: false

                if (reviewFlagValue) {
                    host.showStoreReview()
                }

                navController.pop()
                Unit
            }

            else -> {
                val (url, mimetype, filename) = Triple(destination as String, host as String, navController as String)
                "caching started: url=$url, mimetype=$mimetype, fileName=$filename"
            }
        }
    }
}
