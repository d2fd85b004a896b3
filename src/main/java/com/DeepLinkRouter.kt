package com

import android.net.Uri

/**
 * Keeps the deep link the main activity was opened with (or got in a new intent) until the app
 * navigates to it.
 */
interface DeepLinkRouter {
    /** Remembers [uri] as the link to open; a null uri (an intent without data) changes nothing. */
    fun handle(uri: Uri?)

    /** The remembered link, once: later calls give null until another link comes. */
    fun consume(): Uri?
}
