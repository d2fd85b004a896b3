/*
 * Shows an access restriction screen from a RestrictionState held in a MutableStateFlow. Each
 * state becomes a Normal view state with a localized title and subtitle, an icon and one button,
 * and is also mapped to a restriction code for analytics. Button intents either finish the screen
 * or run the IP restriction check on Dispatchers.IO. That check finishes as passed when access is
 * allowed and replaces the held state when access is still blocked. A Cancel finish request is
 * turned into a successful finish.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import com.Dispatchers
import com.Flow
import com.FlowCollector
import com.MutableStateFlow
import com.distinctUntilChanged
import com.launch
import com.ixrevan.sns.core.data.listener.SNSIconHandler.SNSRestrictionsIcons
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.presentation.base.BaseDocumentViewModel
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.common.CheckPassedListener
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.features.data.model.common.AppConfig
import com.ixrevan.sns.internal.features.data.model.common.findString
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionState
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.extensions.ExtensionProvider
import com.ixrevan.sns.internal.log.LoggerType
import com.ixrevan.sns.internal.log.SNSLog
import com.viewModelScope

/**
 * The base is built with showProgress = false, and in this class progress is toggled only around a
 * recheck.
 */
internal class SNSRestrictionsViewModel(
    initialState: RestrictionState,
    private val extensionProvider: ExtensionProvider,
    commonRepository: CommonRepository,
    dataRepository: DynamicRepository,
    private val checkIpRestrictions: CheckIpRestrictionsUseCase,
    private val restrictionsCheckPassedListener: CheckPassedListener,
    private val analytics: RestrictionsAnalytics,
) : BaseDocumentViewModel<SNSRestrictionsViewModel.ViewState>(
    commonRepository,
    dataRepository,
    BaseDocumentViewModel.Params(showProgress = false),
) {

    /**
     * These intents reach handleIntent, which maps Close to onCloseClicked and Reload to
     * onRetryClicked.
     */
    sealed class ButtonAction : BaseDocumentViewModel.Intent {
        data object Close : ButtonAction()
        data object Reload : ButtonAction()
    }

    data class ButtonSpec(
        val text: CharSequence,
        val action: ButtonAction,
    )

    /**
     * Normal is the only case, and although action is nullable, buildNormalState always sets it.
     */
    sealed class ViewState : BaseDocumentViewModel.State.Custom() {
        data class Normal(
            val title: CharSequence,
            val subtitle: CharSequence,
            val iconId: SNSRestrictionsIcons,
            val action: ButtonSpec?,
        ) : ViewState()
    }

    // Maps every non-null state to a view state; states without strings or config report an error and are skipped.
    class ViewStateFlow(
        private val flow: Flow<RestrictionState?>,
        private val data: BaseDocumentViewModel.ScreenData,
        private val viewModel: SNSRestrictionsViewModel,
    ) : Flow<ViewState.Normal> {

        private class ViewStateCollector(
            private val collector: FlowCollector<ViewState.Normal>,
            private val data: BaseDocumentViewModel.ScreenData,
            private val viewModel: SNSRestrictionsViewModel,
        ) : FlowCollector<RestrictionState?> {
            override suspend fun emit(value: RestrictionState?) {
                val viewState: ViewState.Normal? = value?.let {
                    // Because let is inline, this return leaves emit itself. A state that arrives
                    // while strings or config is missing therefore emits nothing after reporting
                    // the error, and strings are checked before config.
                    val strings = data.strings ?: return viewModel.throwError(
                        IllegalStateException("No strings provided"),
                        viewModel.documentType,
                    )
                    val config = data.config ?: return viewModel.throwError(
                        IllegalStateException("No config provided"),
                        viewModel.documentType,
                    )

                    viewModel.buildNormalState(config, strings, value)
                }

                // A null state gives a null viewState and is dropped here.
                viewState?.let { collector.emit(it) }
            }
        }

        override suspend fun collect(collector: FlowCollector<ViewState.Normal>) {
            flow.collect(
                collector = ViewStateCollector(
                    collector = collector,
                    data = data,
                    viewModel = viewModel,
                )
            )
        }
    }

    // Emits the restriction code of every state, or "unknown" when there is none.
    private class RestrictionCodeFlow(
        private val flow: Flow<RestrictionState?>,
        private val viewModel: SNSRestrictionsViewModel,
    ) : Flow<String> {

        private class RestrictionCodeCollector(
            private val collector: FlowCollector<String>,
            private val viewModel: SNSRestrictionsViewModel,
        ) : FlowCollector<RestrictionState?> {
            override suspend fun emit(value: RestrictionState?) {
                // A null state is not dropped but is reported as "unknown", so analytics still
                // sees it.
                collector.emit(viewModel.restrictionCodeOrUnknown(value))
            }
        }

        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(RestrictionCodeCollector(collector, viewModel))
        }
    }

    /**
     * Starts at the constructor's state and is replaced only by a Blocked result from
     * recheckIpRestrictions; the view and analytics flows both read it.
     */
    private val state = MutableStateFlow<RestrictionState?>(initialState)

    override val documentType: String
        get() = "Status"

    init {
        // Logging starts at construction, so the initial state's code is logged once this
        // collection runs.
        initOpenAnalytics()
    }

    private fun initOpenAnalytics() {
        // distinctUntilChanged stops repeated codes from being logged again: states vpn, vpn,
        // country produce two log calls, not three.
        RestrictionCodeFlow(state, this)
            .distinctUntilChanged()
            .collectIn(viewModelScope) { restrictionCode ->
                analytics.logRestriction(restrictionCode)
            }
    }

    /**
     * Read from the current state on every access, so it follows any state set by a recheck.
     */
    val currentRestrictionCode: String
        get() = restrictionCodeOrUnknown(state.value)

    /**
     * The close control is logged after the finish request, still using the code of the state
     * being shown.
     */
    fun onCloseClicked() {
        finishSuccessfully()
        analytics.logRestrictionControl(currentRestrictionCode, Control.CloseButton)
    }

    /**
     * The recheck only launches a coroutine, so this log call runs at once with the code from
     * before the result arrives.
     */
    fun onRetryClicked() {
        recheckIpRestrictions()
        analytics.logRestrictionControl(currentRestrictionCode, Control.RetryButton)
    }

    fun finishSuccessfully() {
        finish(FinishReason.Complete(SNSCompletionResult.SuccessTermination()))
    }

    fun recheckIpRestrictions() {
        // Progress is shown before the launch, and the finally block hides it on every outcome,
        // including when the check throws.
        showProgress(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = checkIpRestrictions()
                when (result) {
                    CheckIpRestrictionsUseCase.RestrictionResult.Allowed -> {
                        // Allowed finishes the screen with Passed(false) before notifying the
                        // check-passed listener.
                        finish(FinishReason.Passed(false))
                        restrictionsCheckPassedListener.onCheckPassed()
                    }
                    is CheckIpRestrictionsUseCase.RestrictionResult.Blocked -> {
                        // A new blocked state rebuilds the view and logs the new code if it
                        // differs from the last one.
                        state.value = result.restriction
                    }
                    // UpdateFailed keeps the current state and screen; only the progress is
                    // cleared.
                    CheckIpRestrictionsUseCase.RestrictionResult.UpdateFailed -> Unit
                }

            } finally {
                showProgress(false)
            }
        }
    }

    /**
     * The ScreenData from the base is captured, so every later state is rendered with that data's
     * strings and config.
     */
    override fun buildViewStateFlow(data: BaseDocumentViewModel.ScreenData): Flow<ViewState> = ViewStateFlow(
        flow = state,
        data = data,
        viewModel = this,
    )

    private fun buildNormalState(
        config: AppConfig,
        strings: DynamicRepository.StringsModel,
        restriction: RestrictionState,
    ): ViewState.Normal {
        // A null code becomes empty, giving the keys "restrictions..title" and
        // "restrictions..subtitle"; "vpn" gives "restrictions.vpn.title".
        val restrictionCode = restriction.code ?: ""
        val title = getResourceText(config, "restrictions.%s.title", restrictionCode)
        val subtitle = getResourceText(config, "restrictions.%s.subtitle", restrictionCode)
        // Only "vpn" gets its own icon; "country", empty and any other code all use DEFAULT.
        val icons = when (restrictionCode) {
            "country" -> SNSRestrictionsIcons.DEFAULT

            "vpn" -> SNSRestrictionsIcons.VPN

            else -> SNSRestrictionsIcons.DEFAULT
        }

        // canRetry is nullable, so only true gives Reload, and null or false gives Close. A
        // missing button string gives empty text.
        val button = if (restriction.canRetry == true) {
            ButtonSpec(
                text = strings.getString("sns_restrictions_action_reload") ?: "",
                action = ButtonAction.Reload,
            )
        } else {
            ButtonSpec(
                text = strings.getString("sns_restrictions_action_close") ?: "",
                action = ButtonAction.Close,
            )
        }

        return ViewState.Normal(
            title = title,
            subtitle = subtitle,
            iconId = icons,
            action = button,
        )
    }

    /**
     * Intents other than ButtonAction go to the base handler unchanged.
     */
    override fun handleIntent(intent: BaseDocumentViewModel.Intent) {
        when (intent) {
            is ButtonAction -> handleButtonAction(intent)
            else -> super.handleIntent(intent)
        }
    }

    private fun handleButtonAction(intent: ButtonAction) {
        when (intent) {
            ButtonAction.Close -> onCloseClicked()
            ButtonAction.Reload -> onRetryClicked()
        }
    }

    /**
     * Cancel is turned into a successful finish and returns false; every other reason is left to
     * the base implementation.
     */
    override fun handleFinishRequest(finishReason: FinishReason): Boolean = when (finishReason) {
        FinishReason.Cancel -> {
            finishSuccessfully()
            false
        }
        else -> super.handleFinishRequest(finishReason)
    }

    /**
     * The format fills the code into the key. The key is looked up in the config, and the found
     * text goes through toSpanned. A missing key is logged to the KIBANA logger and gives empty
     * text rather than failing.
     */
    private fun getResourceText(config: AppConfig, resourceKeyFormat: String, restrictionCode: String): CharSequence {
        val resourceKey = resourceKeyFormat.format(restrictionCode)
        val locale = config.findString(resourceKey) ?: run {
            SNSLog.logger(LoggerType.KIBANA).e(
                "SNSRestrictionsViewModel",
                "String resource $resourceKey for restrictionCode $restrictionCode is not found",
            )
            null
        }

        return locale?.let { extensionProvider.toSpanned(it) } ?: ""
    }

    /**
     * Shared by the open and control analytics, so both report "unknown" for a missing state or
     * code.
     */
    private fun restrictionCodeOrUnknown(restriction: RestrictionState?) = restriction?.code ?: "unknown"

    companion object
}
