package com

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Shows short messages over the app (a started or finished download, an error), from any thread. */
class ToastNotifier(private val context: Context) {
    fun showToast(@StringRes message: Int) = show(message)

    fun showSuccess(@StringRes message: Int) = show(message)

    private fun show(message: Int) = ContextCompat.getMainExecutor(context).execute {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
