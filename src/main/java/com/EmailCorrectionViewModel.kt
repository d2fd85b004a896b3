package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.auth.countrySocialReg.CountrySocialRegDestination
import dev.olshevski.navigation.reimagined.navigate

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
            is EmailCorrectionEffect.OpenCountrySocialReg ->
                navigationState.controller.navigate(CountrySocialRegDestination(email = effect.email, socialName = effect.socialName))
        }
    }
}
