/*
 * Drives an exit survey screen whose only form lists the survey options as checkboxes. onPrepare
 * loads the options, builds the form from localized strings and moves the view state from Initial
 * to Showing. Checkbox changes arrive in onFieldValueChanged, which keeps the chosen option ids in
 * a saved-state set. The button is enabled only while that set is non-empty. The form reads each
 * box back from the same set through formListener. Continue shows a thank-you Success state before
 * finishing, while Skip finishes at once.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseSnsViewModel
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.presentation.form.FormHandler
import com.ixrevan.sns.internal.core.presentation.form.FormListener
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.screen.base.SavedStateProperty
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.ExitSurveyUseCase
import com.ixrevan.sns.internal.log.SnsNfcLog
import com.ixrevan.sns.internal.log.logTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SNSExitSurveyViewModel(
    handle: SavedStateHandle,
    commonRepository: CommonRepository,
    dataRepository: DynamicRepository,
    private val exitSurvey: ExitSurveyUseCase,
) : BaseSnsViewModel(commonRepository, dataRepository), FormHandler {

    sealed class State : BaseSnsViewModel.ViewState.Base() {
        object Initial : State()

        data class Showing(
            val continueText: String? = null,
            val skipText: String? = null,
            val buttonEnabled: Boolean = false,
        ) : State()

        data class Success(
            val successText: String?,
            val selectedOptions: Set<String>,
        ) : State()
    }

    sealed interface Intent : BaseSnsViewModel.ViewIntent {
        object Continue : Intent
        object Skip : Intent
    }

    companion object

    /**
     * Held through SavedStateProperty in the handle under KEY_OPTIONS and starts as an empty set.
     * onPrepare reads it when it builds the initial Showing state.
     */
    private var selectedOptions by SavedStateProperty<MutableSet<String>>(handle, "KEY_OPTIONS", mutableSetOf())

    override val formState: MutableStateFlow<FormHandler.FormState> =
        MutableStateFlow(FormHandler.FormState(0, emptyList(), null, FormHandler.FormExtras()))
    override val formListener: FormListener = object : FormListener {
        // Each checkbox gets "true" or "false" according to whether its item id is in the selected
        // set. sectionId is ignored.
        override fun getValue(sectionId: String, itemId: String): String = selectedOptions.contains(itemId).toString()
    }

    private var continueJob: Job? = null
    private val viewState = MutableStateFlow<State>(State.Initial)

    override fun onPrepare(data: BaseSnsViewModel.ViewModelParams): Flow<BaseSnsViewModel.ViewState> {
        val options = exitSurvey.getOptionsOrEmpty()
        // With no options, the error is logged and passed to throwError as TYPE_UNKNOWN. The empty
        // flow that is returned means this view model never emits a state.
        if (options.isEmpty()) {
            val error = IllegalArgumentException("Exit Survey is enabled but doesn't have any options.")
            SnsNfcLog.e(logTag(), error.message.orEmpty(), error)
            throwError(error, "TYPE_UNKNOWN")
            return emptyFlow()
        }
        SnsNfcLog.v("ExitSurvey", "Loaded options: ${options.joinToString()}")

        // Options with no localized label are dropped, and all of them are dropped when
        // data.strings is null. For example, options [a, b] with only sns_exit_survey_option_a
        // defined give the single pair (a, label).
        formState.update { old ->
            FormHandler.FormState(
                0,
                listOf(
                    exitSurvey.buildReasonsForm(
                        title = data.strings?.getString("sns_exit_survey_title"),
                        options = options.mapNotNull { option ->
                            data.strings?.getString("sns_exit_survey_option_$option")?.let { Pair(option, it) }
                        }
                    )
                ),
                null,
                FormHandler.FormExtras()
            )
        }

        viewState.update { old ->
            SnsNfcLog.v("ExitSurvey", "Initial state, selected options: ${selectedOptions.joinToString()}")
            // The button starts enabled if options were already selected in the saved state, for
            // example after the screen is recreated.
            State.Showing(
                continueText = data.strings?.getString("sns_exit_survey_action_continue"),
                skipText = data.strings?.getString("sns_exit_survey_action_skip"),
                buttonEnabled = selectedOptions.isNotEmpty(),
            )
        }
        // The same flow is returned that later Continue and checkbox updates write to.
        return viewState
    }

    /**
     * Any ViewIntent that is not one of this Intent type makes the cast throw ClassCastException.
     */
    override fun handleIntent(intent: BaseSnsViewModel.ViewIntent) = when (intent as Intent) {
        Intent.Continue -> onContinue()
        Intent.Skip -> onSkip()
    }

    override fun onFieldValueChanged(field: FormItem, value: String?) {
        // Items without an id and null values are ignored. With toBoolean, only "true" (in any
        // case) adds the id, and any other string removes it.
        val key = field.item.id ?: return
        if (value == null) return
        if (value.toBoolean()) selectedOptions.add(key) else selectedOptions.remove(key)

        // Only a Showing state is copied with the new button flag. In Initial or Success the set
        // still changes, but no state is emitted.
        viewState.value.let { state ->
            if (state is State.Showing) {
                val newState = state.copy(buttonEnabled = selectedOptions.isNotEmpty())
                SnsNfcLog.v("ExitSurvey", "Updated selected options: ${selectedOptions.joinToString()}")
                viewState.update { newState }
            }
        }
    }

    /**
     * Finishes at once, with no Success state and no delay.
     */
    private fun onSkip() {
        SnsNfcLog.v("ExitSurvey", "Clicked skip…")
        finish(FinishReason.Default())
    }

    private fun onContinue() {
        SnsNfcLog.v("ExitSurvey", "Clicked continue, selected options: ${selectedOptions.joinToString()}")
        // Cancelling any earlier launch leaves only the latest continue coroutine running.
        continueJob?.cancel()
        continueJob = viewModelScope.launch {
            viewState.update { old ->
                State.Success(
                    successText = getString("sns_exit_survey_thanks"),
                    selectedOptions = selectedOptions,
                )
            }
            // Leave the thank-you message on screen for two seconds before closing.
            finish(FinishReason.Default(), delay = TimeUnit.SECONDS.toMillis(2))
        }
    }
}
