package com.ixrevan.sns.internal.core.presentation.common

import android.content.Context

// Supplies the application context of the fragment the controller is attached to.
internal class FragmentContextProvider(private val nfcStateController: NfcStateController) : () -> Context {

    /**
     * Fails if the fragment is not attached; the application context outlives the fragment, so the
     * receiver is not tied to it.
     */
    override fun invoke(): Context = nfcStateController.fragment.requireContext().applicationContext
}
