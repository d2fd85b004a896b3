package com

import android.net.Uri

/**
 * Keeps the deep link the main activity was opened with (or got in a new intent) until the app
 * navigates to it.
 */
interface DeepLinkRouter {
    /** Remembers [uri] as the link to open. */
    fun handle(uri: Uri?)

    /** Opens the remembered link's screen. */
    fun handleDeeplink()
}
