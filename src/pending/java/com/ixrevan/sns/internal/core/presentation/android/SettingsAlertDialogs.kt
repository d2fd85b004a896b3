/*
 * Builds a two-button settings prompt on SNSAlertDialogBuilder and routes its clicks through
 * private handlers, each of which dismisses the dialog before running a callback. The positive
 * button runs onPositiveCallback, or activity.openSettings() when that is null. The negative
 * button and a cancel both go to onCancelCallback.
 */
package com.ixrevan.sns.internal.core.presentation.android

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.common.openSettings

internal object SettingsAlertDialogs {

    fun createSettingsDialog(
        activity: Activity,
        message: CharSequence?,
        settingsButton: CharSequence?,
        cancelButton: CharSequence?,
        onCancelCallback: (() -> Unit)? = null,
        onPositiveCallback: (() -> Unit)? = null
    ): AlertDialog = SNSAlertDialogBuilder(activity)
        .setMessage(message)
        .setNegativeButton(cancelButton) { di, _ -> onCancelClick(onCancelCallback, di) }
        .setPositiveButton(settingsButton) { di, _ -> onSettingsClick(onPositiveCallback, activity, di) }
        .setOnCancelListener { onCancel(onCancelCallback, it) }
        .create()

    private fun onSettingsClick(callback: (() -> Unit)?, activity: Activity, di: DialogInterface) {
        di.dismiss()

        // A non-null callback replaces the openSettings fallback entirely rather than running
        // alongside it.
        when (callback) {
            null -> activity.openSettings()
            else -> callback.invoke()
        }
    }

    private fun onCancelClick(callback: (() -> Unit)?, di: DialogInterface) {
        di.dismiss()
        callback?.invoke()
    }

    /**
     * The cancel listener shares this behaviour with the negative button, so both ways out report
     * the same callback.
     */
    private fun onCancel(callback: (() -> Unit)?, di: DialogInterface) {
        di.dismiss()
        callback?.invoke()
    }
}
