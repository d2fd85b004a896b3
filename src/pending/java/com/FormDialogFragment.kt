/*
 * Shows a form as a dialog through a FormContainerView driven by a presenter. The presenter is
 * built from the form model's pages and a submission manager resolved from a service container.
 * The model and form id are restored from saved state when the view is created. The status bar
 * takes the form's accent colour. Closing removes the fragment with a custom exit animation when
 * one was given, and otherwise dismisses it.
 */
package com

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.pellaza.pa.markets.R
import com.usabilla.sdk.ubform.UsabillaInternal
import com.usabilla.sdk.ubform.sdk.form.model.FormModel

class FormDialogFragment : BaseFormDialogFragment() {
    private val repository: CampaignSubmissionManager by lazy {
        ServiceContainer.resolve(UsabillaInternal.a.a(UsabillaInternal.p).a_4, CampaignSubmissionManager::class.java)
    }
    /**
     * This is null only when the fragment has no arguments; Bundle.getInt gives 0 for a missing
     * key.
     */
    private val exitAnimationRes: Int? by lazy { arguments?.getInt(EXIT_ANIMATION) }
    private val themeStyle: Int by lazy {
        // The default style is used only when arguments is null; a bundle without the key gives 0.
        arguments?.getInt(STYLE) ?: R.style.CampaignDialogTheme_Bottom
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!CommonUtils.usesDefaultDialogStyle(requireContext())) {
            setStyle(STYLE_NORMAL, themeStyle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A saved model always replaces the current one, but a saved form id is used only when
        // formId is still null.
        savedInstanceState?.let { savedState ->
            if (savedState.containsKey(SAVED_MODEL)) {
                formModel = savedState.getParcelable<FormModel>(SAVED_MODEL)
            }
            if (formId == null) {
                formId = savedState.getString(SAVED_FORM_ID)
            }
        }
        // Resize mode keeps the form's fields above the keyboard, and the always-hidden state
        // stops the keyboard from opening when the dialog appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        val context = requireContext()
        return FormContainerView(context, presenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // formModel must be set by this point, from setup or from saved state; otherwise the !!
        // throws.
        dialog?.window?.statusBarColor = formModel!!.theme.colors.accent
    }

    override fun closeForm() {
        // transaction holds the commit's id and is null only when no exit animation was given,
        // which leads to the plain dismiss below.
        val transaction = exitAnimationRes?.let { exitId ->
            requireActivity().supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(0, exitId)
                remove(this@FormDialogFragment)
            }.commitAllowingStateLoss()
        }
        if (transaction == null) {
            dismiss()
        }
    }

    /**
     * Also needs formModel to be non-null when the presenter is created.
     */
    override fun createPresenter(): FormPresenter {
        return FormPresenter(formModel!!.pages, repository)
    }

    companion object {
        private const val SAVED_FORM_ID = "savedFormId"
        private const val SAVED_MODEL = "savedModel"
        private const val EXIT_ANIMATION = "exit animation"
        private const val STYLE = "style"
    }
}
