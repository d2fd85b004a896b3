package com

import android.net.Uri
import com.pellaza.countries.ui.addingCountryDocuments.mvu.AddingDocumentsState
import com.pellaza.documents.ui.PickDocumentDestination
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop

/**
 * The country-change documents screen's events: the screen shown, a picked file, the presses,
 * and the request's answer.
 */
sealed interface AddingDocumentsEvent {
    data object ScreenViewed : AddingDocumentsEvent

    /** A file came back from the document picker. */
    data class OpenUri(val uri: Uri) : AddingDocumentsEvent

    data class RemoveUri(val uri: Uri) : AddingDocumentsEvent

    data object AddClicked : AddingDocumentsEvent

    data class SendClicked(val countryCode: String) : AddingDocumentsEvent

    /** The request failed with this message. */
    data class TextAction(val text: String) : AddingDocumentsEvent

    /** The request went through. */
    data object BackAction : AddingDocumentsEvent

    companion object {
        /** The destination's name of [ScreenViewed] (it sends it once when the screen opens). */
        val Close = ScreenViewed
    }
}

sealed interface AddingDocumentsEffect {
    data object OpenPicker : AddingDocumentsEffect
    data class ShowError(val text: String) : AddingDocumentsEffect
    data object Back : AddingDocumentsEffect
}

/**
 * The documents screen's rules: picked files are listed (Send is on while there is one); Send
 * uploads them for the country (the button loads meanwhile); a failure shows its message and
 * allows another try, a success closes the screen.
 */
class AddingDocumentsReducer : Reducer<AddingDocumentsState, Any, SendRequest, AddingDocumentsEffect> {
    override fun reduce(state: AddingDocumentsState, action: Any): ReducerResult<AddingDocumentsState, SendRequest, AddingDocumentsEffect> =
        when (action) {
            is AddingDocumentsEvent.OpenUri -> withUris(state, state.uris.filterNot { it == action.uri } + action.uri)
            is AddingDocumentsEvent.RemoveUri -> withUris(state, state.uris - action.uri)
            AddingDocumentsEvent.AddClicked -> ReducerResult(state = state, effect = AddingDocumentsEffect.OpenPicker)
            is AddingDocumentsEvent.SendClicked ->
                if (state.buttonsStatus != ButtonStatus.Enabled) ReducerResult(state = state)
                else ReducerResult(state = state.copy(buttonsStatus = ButtonStatus.Loading), command = SendRequest(action.countryCode, state.uris))
            is AddingDocumentsEvent.TextAction ->
                ReducerResult(state = state.copy(buttonsStatus = ButtonStatus.Enabled), effect = AddingDocumentsEffect.ShowError(action.text))
            AddingDocumentsEvent.BackAction -> ReducerResult(state = state, effect = AddingDocumentsEffect.Back)
            else -> ReducerResult(state = state)
        }

    private fun withUris(state: AddingDocumentsState, uris: List<Uri>) = ReducerResult<AddingDocumentsState, SendRequest, AddingDocumentsEffect>(
        state = state.copy(uris = uris, buttonsStatus = if (uris.isEmpty()) ButtonStatus.Disabled else ButtonStatus.Enabled),
    )
}

/** Carries out the documents screen's effects: the document picker, the error toast, closing. */
class AddingDocumentsRouter(private val navigation: NavigationState, private val notifier: Notifier) {
    fun handleEffect(effect: Any) {
        when (effect) {
            AddingDocumentsEffect.OpenPicker -> navigation.bottomSheet.navigate(PickDocumentDestination(screenName = "country change documents"))
            is AddingDocumentsEffect.ShowError -> notifier.onError(effect.text)
            AddingDocumentsEffect.Back -> navigation.controller.pop()
        }
    }
}
