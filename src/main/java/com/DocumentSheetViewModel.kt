package com

import android.content.Context
import androidx.lifecycle.ViewModel

/** The document picker sheet's view model: the app's package and analytics, and the screen it was opened for. */
class DocumentSheetViewModel(
    context: Context,
    val analytics: Analytics,
) : ViewModel() {
    val packageName: String = context.packageName

    /** The analytics context of the screen that opened the picker; null sends no events. */
    var screenName: String? = null
}
