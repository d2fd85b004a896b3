package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * The email correction screen's view model: the form's store, started with the destination's
 * country and social provider name.
 */
class EmailCorrectionViewModel(
    handle: SavedStateHandle,
    reducer: EmailCorrectionReducer,
    checkHandler: EmailCorrectionCheckCommandHandler,
    val effectHandler: EmailCorrectionEffectHandler,
) : ViewModel() {
    val store = Store(
        EmailCorrectionState(
            country = handle.get<String>("key_email_correction_country"),
            socialName = handle.get<String>("key_email_correction_socila_name").orEmpty(),
        ),
        reducer,
        listOf(checkHandler),
    ).apply { bind(viewModelScope) }
}

/** Carries out the email correction screen's effects. */
class EmailCorrectionEffectHandler(private val navigationState: NavigationState) {
    fun handleEffect(effect: EmailCorrectionEffect) {
        when (effect) {
            // Opens CountrySocialRegDestination(effect.email, effect.socialName) on navigationState once that
            // screen is in the build (pending: its view model and screen).
            is EmailCorrectionEffect.OpenCountrySocialReg -> Unit
        }
    }
}
