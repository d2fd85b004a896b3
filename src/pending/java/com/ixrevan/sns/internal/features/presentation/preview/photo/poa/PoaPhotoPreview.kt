/*
 * Shows a proof-of-address photo preview that switches to an embedded form when its view model
 * sends ShowFormEvent. The switch hides the photo content, shows the form container and wires the
 * continue button back to the view model. Other events go to the base fragment. The Document comes
 * from arguments set by newInstance and feeds both idDocSetType and the view model factory. The
 * fragment therefore has to be created with those arguments. Through FormViewModelHolder it
 * exposes the same view model as its FormViewModel.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.BundleParcelables
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.bindView
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.FormViewModelHolder
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.preview.photo.BasePhotoPreviewFragment
import kotlin.LazyThreadSafetyMode

internal class PoaPhotoPreview : BasePhotoPreviewFragment<PoaPreviewViewModel>(), FormViewModelHolder {

    /**
     * Parsed from arguments on first access without locking. It stays null if the arguments are
     * missing, and then idDocSetType and the view model factory throw on their !!.
     */
    private val document: Document? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleParcelables.getParcelable(it, ARGS_DOCUMENT, Document::class.java) }
    }

    private val formContainer: ViewGroup? by bindView(R.id.sns_form_placeholder)

    /**
     * Backs screen; showPoaForm sets it again before calling trackScreen.
     */
    private var _screen: Screen = Screen.ProofOfAddressFormScreen

    override val screen: Screen
        get() = _screen

    override val idDocSetType: String
        get() = document!!.type.value

    /**
     * The factory lambda runs only when the view model is first requested, so the arguments must
     * be readable by then.
     */
    override val viewModel: PoaPreviewViewModel by viewModels {
        PoaViewModelFactory(document!!, this, serviceLocator, arguments)
    }

    override val formViewModel: FormViewModel
        get() = viewModel

    override fun handleEvent(event: BaseViewModel.Event) {
        when (event) {
            is PoaPreviewViewModel.ShowFormEvent -> showPoaForm(event)
            else -> super.handleEvent(event)
        }
    }

    override fun finishScreen() = finish()

    /**
     * Hides the photo content, shows the form container and turns on the continue button. The
     * button keeps its current label unless the event carries buttonText.
     */
    fun showPoaForm(event: PoaPreviewViewModel.ShowFormEvent) {
        _screen = Screen.ProofOfAddressFormScreen
        analyticsDelegate.trackScreen()

        contentGroup?.visibility = View.GONE
        formContainer?.visibility = View.VISIBLE
        continueButton?.apply {
            visibility = View.VISIBLE
            isEnabled = true
            event.buttonText?.let { text = it }
            setOnClickListener { onContinueClicked() }
        }

        // Adds the form only when the placeholder holds no FormFragment yet, so repeated events or
        // a restored fragment don't replace an existing form.
        if (findFormFragment() == null) {
            childFragmentManager.commit {
                replace(
                    R.id.sns_form_placeholder,
                    FormFragment.newInstance("SNSProofOfAddress", idDocSetType),
                )
            }
        }

        updatePoweredByVisibility(viewModel.shouldHideLogo())
        // Hides the keyboard only when some view in the activity currently has focus.
        requireActivity().currentFocus?.let { it.hideKeyboard() }
    }

    /**
     * Records the click under the current screen and document type before handing control to the
     * view model.
     */
    private fun onContinueClicked() {
        analyticsDelegate.trackClick(screen, idDocSetType, Control.ContinueButton)
        viewModel.onContinue()
    }

    private fun findFormFragment(): FormFragment? =
        childFragmentManager.findFragmentById(R.id.sns_form_placeholder) as? FormFragment

    companion object {

        private const val ARGS_DOCUMENT = "ARGS_DOCUMENT"

        /**
         * Stores the document under ARGS_DOCUMENT, the same key the lazy document property reads
         * back.
         */
        fun newInstance(document: Document): Fragment =
            PoaPhotoPreview().also {
                it.arguments = Bundle().apply {
                    putParcelable(ARGS_DOCUMENT, document)
                }
            }
    }
}
