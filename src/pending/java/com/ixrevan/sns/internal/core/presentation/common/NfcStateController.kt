/*
 * Tracks whether NFC is on for one BaseScreen and reports each change through onNfcEnabledChange.
 * A screen attaches the controller by property delegation, where provideDelegate stores the
 * fragment, and registerLifecycle must follow. The lifecycle observer then registers a broadcast
 * receiver on start, unregisters it on stop and re-reads the state on resume. Receiver events and
 * resume checks both feed stateListener, which also closes the dialog last shown through
 * showDialog once NFC turns on.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.common.NfcStatus
import com.ixrevan.sns.internal.core.common.getNfcStatus
import com.ixrevan.sns.internal.log.SnsNfcLog
import com.ixrevan.sns.internal.nfc.NfcStateReceiver
import kotlin.reflect.KProperty

internal class NfcStateController(
    private val logTag: String,
    private val onNfcEnabledChange: (Boolean) -> Unit
) {

    /**
     * Only provideDelegate sets this, and most methods here read it, so calling them earlier
     * throws on the unset lateinit.
     */
    internal lateinit var fragment: BaseScreen<*, *>

    private var dialog: AlertDialog? = null

    fun registerLifecycle() {
        fragment.lifecycle.addObserver(lifecycleObserver)
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {

        // This is resolved on the first onStart and then cached, so the fragment must be attached
        // by then, and the same context is reused for unregistering.
        private val context: Context by lazy(FragmentContextProvider(this@NfcStateController))

        override fun onStart(owner: LifecycleOwner) {
            try {
                ContextCompat.registerReceiver(
                    context,
                    nfcReceiver,
                    NfcStateReceiver.intentFilter(),
                    ContextCompat.RECEIVER_EXPORTED
                )
            } catch (e: Throwable) {
                SnsNfcLog.withTag(logTag).e("SDK", "Receiver registering error", e)
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            try {
                context.unregisterReceiver(nfcReceiver)
            } catch (e: Throwable) {
                SnsNfcLog.withTag(logTag).e("SDK", "Receiver unregistering error", e)
            }
        }

        // The receiver is off between onStop and onStart, so this re-check catches NFC changes
        // made meanwhile, such as in the settings screen.
        override fun onResume(owner: LifecycleOwner) {
            stateListener.invoke(isNfcEnabled())
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
        }
    }

    /**
     * Indicates if Nfc is enabled
     * @return true if enabled, false otherwise
     */
    fun isNfcEnabled(): Boolean {
        return fragment.requireContext().getNfcStatus() == NfcStatus.Enabled
    }

    /**
     * Opens nfc settings
     */
    fun openNfcSettings() {
        val intent = Intent(Settings.ACTION_NFC_SETTINGS)
        // This flag is needed because the intent is started from the application context rather
        // than from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.requireActivity().applicationContext?.startActivity(intent)
    }

    operator fun provideDelegate(thisRef: BaseScreen<*, *>, property: KProperty<*>): NfcStateController {
        fragment = thisRef
        return this
    }

    /**
     * Any earlier dialog is dismissed first, so only one is held. Cancelable is set to false
     * before withBuilder runs, so the caller's builder can still override it.
     */
    fun showDialog(withBuilder: (SNSAlertDialogBuilder) -> AlertDialog.Builder) {
        dialog?.dismiss()
        val builder = SNSAlertDialogBuilder(fragment.requireActivity())
            .apply { setCancelable(false) }
        val dialogBuilder: AlertDialog.Builder = withBuilder(builder)
        dialog = dialogBuilder.create()
        dialog?.show()
    }

    private val nfcReceiver: BroadcastReceiver = NfcStateReceiver(object : NfcStateReceiver.Listener {
        override fun onNfcEnabled() {
            stateListener(true)
        }

        override fun onNfcDisabled() {
            stateListener(false)
        }

    })

    private val stateListener: (Boolean) -> Unit = {
        if (it) dialog?.dismiss()
        onNfcEnabledChange.invoke(it)

    }
}
