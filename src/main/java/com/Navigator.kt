package com

import android.net.Uri

/**
 * Opens the screen a deep link points to; false when no screen of the app matches the link.
 */
interface Navigator {
    fun navigate(uri: Uri): Boolean
}
