package com

import android.net.Uri

/** What the document picker hands back to the screen that opened it: the picked file. */
data class PickedDocuments(val uri: Uri)
