package com

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Shows short messages over the app (a started or finished download, an error), from any thread: the app's
 * [Notifier], which the login, password and verification screens report their messages and errors to.
 */
class ToastNotifier(private val context: Context) : Notifier {
    fun showToast(@StringRes message: Int) = show(message)

    fun showSuccess(@StringRes message: Int) = show(message)

    override fun onStatus(message: String) = show(message)

    override fun onProgress(message: Int) = showToast(message)

    override fun onCount(message: Int) = showSuccess(message)

    override fun onError(message: String) = show(message)

    private fun show(message: Int) = show(context.getString(message))

    private fun show(message: String) = ContextCompat.getMainExecutor(context).execute {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
