/*
 * Hosts an e-sign screen that renders SNSESignViewModel state: a form child fragment for Idle and
 * Warning content, a warning bottom sheet, and an OTP input fragment for Otp content. handleState
 * is the hub: it sets loading, tracks screen changes against lastScreenInfo, hides the sheet
 * unless the content keeps it, then dispatches by content type and rebinds the main button. The
 * OTP fragment goes through the parent fragment manager into this view's child container and
 * reports back under the "esign_otp" key registered in onCreate. handleOtpResult then turns that
 * result into view-model calls, as do button taps and sheet visibility changes.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseEvents
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.core.widget.SNSProgressBarView
import com.ixrevan.sns.core.widget.SNSWarningView
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.common.SNSCoreServices
import com.ixrevan.sns.internal.core.common.bindText
import com.ixrevan.sns.internal.core.presentation.form.FormHost
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.screen.OtpInputParams
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.otp.OtpFragment
import com.ixrevan.sns.internal.log.SnsNfcLog
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.core.common.ViewDelegates
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidLogger

internal class ESignFragment : BaseFragment<SNSESignViewModel.State, SNSESignViewModel>(), FormHost {

    companion object {
        /**
         * The document is stored under "ARG_DOCUMENT", and the whole arguments bundle is handed to
         * ESignViewModelFactory when the view model is created.
         */
        fun newInstance(document: Document) = ESignFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_DOCUMENT", document)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.sns_fragment_esign

    override val screen: Screen
        get() = viewModel.screen

    override val openPayload: Map<String, Any?>
        get() = viewModel.payload

    override val closePayload: Map<String, Any?>
        get() = viewModel.payload

    override val idDocSetType: String
        get() = viewModel.idDocSetType

    override val formViewModel: FormViewModel
        get() = viewModel

    /**
     * The screen info last seen by handleState; it starts null, so the first non-null value is
     * only recorded here and is not tracked as a screen change.
     */
    private var lastScreenInfo: SNSESignViewModel.ScreenInfo? = null

    val childContentView: ViewGroup?
        get() = view?.findViewById<ViewGroup?>(R.id.sns_child_content)

    private val contentView: ViewGroup? by ViewDelegates.bindView(R.id.sns_content)

    /**
     * The OTP fragment is added through the parent fragment manager into this fragment's
     * sns_child_content container, so it is looked up there; with no view the lookup falls back to
     * id 0.
     */
    fun findContainedFragment(): Fragment? =
        parentFragmentManager.findFragmentById(childContentView?.id ?: 0)

    /**
     * The form fragment, by contrast, lives in the child fragment manager inside sns_content.
     */
    fun findChildFormFragment(): FormFragment? =
        childFragmentManager.findFragmentById(contentView?.id ?: 0) as? FormFragment

    private val bottomSheet: SNSCommonBottomSheetView? by ViewDelegates.bindView(R.id.sns_esign_bottom_sheet)

    private var sheetContent: ViewGroup? = null

    private val button: Button? by ViewDelegates.bindView(R.id.sns_button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the forResult("esign_otp") call in showOtpInput; the listener is tied
        // to this fragment's lifecycle, so results arrive only while it is at least started.
        parentFragmentManager.setFragmentResultListener("esign_otp", this) { _, bundle ->
            handleOtpResult(bundle)
        }
    }

    override fun onFinishCalled(finishReason: FinishReason): Boolean {
        ESignLogger.logDebug(tag = "SNSESignFragment", message = "onFinishCalled: $finishReason")
        // Back is not passed to the base class while the view model reports a pending signature,
        // and false is returned instead; every other reason, or Back with nothing pending, goes to
        // super.
        if (finishReason == FinishReason.Back && viewModel.hasPendingSign()) {
            return false
        }
        return super.onFinishCalled(finishReason)
    }

    override val viewModel: SNSESignViewModel by viewModels {
        ESignViewModelFactory(this, serviceLocator, arguments)
    }

    override fun handleEvent(event: BaseEvents.Event) {
        ESignLogger.logDebug("SNSESignFragment", "handleEvent: $event")
        when (event) {
            is SNSESignViewModel.OpenDocument -> {
                appListener?.onDocumentPreview(
                    documentId = event.documentId,
                    documentIndex = 0,
                    idDocSetType = idDocSetType,
                    screen = Screen.ESignDocumentPreviewScreen,
                    additionalParams = mapOf("docName" to event.docName)
                )
                // The sheet is hidden once the preview is requested.
                hideBottomSheet()
            }
            else -> super.handleEvent(event)
        }
    }

    override fun handleState(state: SNSESignViewModel.State, savedInstanceState: Bundle?) {
        // The spinner shows for Loading content or for the separate loading flag, whichever is
        // set.
        val loading = state.content is SNSESignViewModel.Loading || state.loading
        val containedFragment = findContainedFragment()
        // OTP states are not logged while the OTP input is shown
        if (!(containedFragment is OtpFragment && state.content is SNSESignViewModel.Otp)) {
            ESignLogger.logDebug(tag = "SNSESignFragment", state.toString())
        }
        appListener?.setLoading(loading)

        // Screen tracking fires only when screenInfo differs by equals, so repeated states for the
        // same screen send no duplicate analytics.
        if (state.screenInfo != lastScreenInfo) {
            handleScreenChange(state)
            lastScreenInfo = state.screenInfo
        }

        state.content.run {
            // Content that does not keep the sheet closes it before dispatch; other content types,
            // such as Loading, match no branch below and leave the child fragments as they are.
            if (keepsSheet.not()) {
                hideBottomSheet()
            }

            when {
                this is SNSESignViewModel.Idle || this is SNSESignViewModel.Warning -> handleFlowState(this)
                this is SNSESignViewModel.Otp -> showOtpInput(this)
            }
        }

        button?.bindText(state.buttonText)
        // The old listener is cleared first, so a state without button text leaves the button with
        // no click handler even if it stays enabled.
        button?.setOnClickListener(null)
        button?.isEnabled = state.buttonEnabled
        if (state.buttonText != null) {
            button?.setOnClickListener(::onContinueClicked)
        }
    }

    private fun handleScreenChange(currentState: SNSESignViewModel.State) {
        // Both a current and a previous screen are needed: a null current screen or the very first
        // screen skips tracking.
        val currentScreenInfo = currentState.screenInfo ?: return
        val prevScreenInfo = lastScreenInfo ?: return

        SnsNfcLog.i(
            tag = "SNSESignFragment",
            message = "Screen closed ${prevScreenInfo.screen} ${prevScreenInfo.params}"
        )

        EidLogger.logDebug(
            tag = "SNSESignFragment",
            message = "Screen changed ${currentScreenInfo.screen} ${currentScreenInfo.params}"
        )
        analyticsDelegate.trackScreen(
            screen = currentScreenInfo.screen,
            idDocSetType = idDocSetType,
            additionalParams = currentScreenInfo.params
        )
    }

    private fun removeFragment() {
        findContainedFragment()?.let {
            parentFragmentManager.beginTransaction().run {
                remove(it)
                // commitNow makes the removal take effect at once, so lookups later in the same
                // handleState no longer see the old fragment.
                commitNow()
            }
        }
    }

    private fun handleFlowState(stateView: SNSESignViewModel.Content) {
        // Returning to Idle or Warning drops any OTP fragment, and the form fragment is created
        // only once, then reused for later states.
        removeFragment()
        if (findChildFormFragment() == null) {
            childFragmentManager.beginTransaction().run {
                replace(contentView?.id ?: 0, FormFragment.newInstance("SNSESignFragment", idDocSetType))
                commitNow()
            }
        }
        if (stateView is SNSESignViewModel.Warning) {
            showBottomSheetWarning(stateView)
        }
    }

    /**
     * Repeat Otp states do not rebuild an OTP fragment that is already visible, and nothing is
     * shown when the view model has no document.
     */
    private fun showOtpInput(stateView: SNSESignViewModel.Otp) {
        val otpInputFragment = findContainedFragment() as? OtpFragment

        if (otpInputFragment?.isVisible == true) {
            return
        }

        val document = viewModel.document ?: return

        removeFragment()

        val otp = stateView.run {
            OtpInputParams(
                phoneOrEmail = phoneOrEmail,
                otp = info?.let { info ->
                    OtpInputParams.Otp(
                        numberOfDigits = info.codeLength,
                        resendTtl = info.resendTtl,
                    )
                },
                error = error
            )
        }
        val otpFragment = OtpFragment.newInstance(
            flow = "ESIGN",
            document = document,
            callerId = "esign",
            otpInputParams = otp,
        ).forResult("esign_otp")

        // Unlike the other transactions this one is asynchronous and goes on the back stack, so
        // Back pops the OTP input off the stack.
        parentFragmentManager.beginTransaction().run {
            replace(childContentView?.id ?: 0, otpFragment, "SNSOtpInputFragment")
            addToBackStack("SNSOtpInputFragment")
            commit()
        }
    }

    internal fun handleOtpResult(result: Bundle) {
        ESignLogger.logDebug(tag = "SNSESignFragment", message = "handleOtpInputResult: ${result.keySet()}")
        // A parsed result of 11 calls onOtpCancel and 10 submits the code, where a missing code is
        // passed as an empty string; any other value is ignored.
        when (BaseScreen.parseResult(result)) {
            11 -> viewModel.onOtpCancel()
            10 -> {
                val token = result.getString("result_key_code") ?: ""
                viewModel.submitOtp(token)
            }
        }
    }

    private fun hideBottomSheet() {
        ESignLogger.logDebug(tag = "SNSESignFragment", message = "hideBottomSheet")
        // The state callback is detached before hiding, so this hide does not report
        // onBottomSheetHidden to the view model; clearing sheetContent makes the next warning
        // inflate the layout again.
        bottomSheet?.setStateCallback(null)
        bottomSheet?.hide()
        bottomSheet?.isVisible = false
        sheetContent = null
    }

    private fun showBottomSheetWarning(stateView: SNSESignViewModel.Warning) {
        // A Warning without info closes the sheet rather than showing an empty one.
        val infoView = stateView.info ?: run {
            hideBottomSheet()
            return
        }

        bottomSheet?.isVisible = true

        // The layout is inflated once per showing and reused while the sheet stays open, so
        // repeated Warning states only rebind texts.
        if (sheetContent == null) {
            sheetContent = bottomSheet?.inflate(R.layout.sns_esign_bottom_sheet) as ViewGroup?
        }
        // A shown sheet reports onBottomSheetShown; when hidden it reports onBottomSheetHidden and
        // makes the sheet view gone.
        bottomSheet?.setStateCallback(callback = {
            when (it) {
                true -> viewModel.onBottomSheetShown()
                false -> {
                    viewModel.onBottomSheetHidden()
                    bottomSheet?.isVisible = false
                }
            }
        })

        val content = sheetContent

        val btn = content?.findViewById<Button>(R.id.sns_button)
        val titleView = content?.findViewById<TextView>(R.id.sns_title)
        val progressBar = content?.findViewById<SNSProgressBarView?>(R.id.sns_esign_bottom_progress_bar)
        val warningView = content?.findViewById<SNSWarningView?>(R.id.sns_warning)

        titleView?.bindText(infoView.title)
        progressBar?.isVisible = infoView.loading
        // The warning row appears only for a non-empty subtitle, so null and "" both hide it.
        warningView?.isVisible = infoView.subtitle.orEmpty().isNotEmpty()
        warningView?.setSubtitle(infoView.subtitle)
        warningView?.setIconStart(SNSCoreServices.iconHandler.onResolveIcon(
            requireContext(),
            SNSIconHandler.SNSCommonIcons.WARNING.imageName
        ))
        btn?.bindText(infoView.buttonText)
        btn?.setOnClickListener(::onVerifyClicked)

        bottomSheet?.show()
    }

    private fun onContinueClicked(view: View) {
        // The tap is tracked against the view model's current screen and payload before onContinue
        // is called.
        analyticsDelegate.trackControl(
            screen = viewModel.screen,
            idDocSetType = idDocSetType,
            control = Control.ContinueButton,
            additionalParams = viewModel.payload
        )
        viewModel.onContinue()
    }

    /**
     * The sheet's button calls onVerify, separate from the main button's onContinue.
     */
    fun onVerifyClicked(view: View) {
        viewModel.onVerify()
    }

}
