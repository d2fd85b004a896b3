package com

import android.net.Uri

/** What the document picker hands back to the screen that opened it: the picked file. */
data class PickedDocuments(val uri: Uri) {
    /** The file, under the name the advanced verification reads it by. */
    val fileUri: Uri get() = uri
}
