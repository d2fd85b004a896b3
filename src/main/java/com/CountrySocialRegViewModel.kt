package com

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorledor.auth.countrySocialReg.CountrySocialRegDestination
import com.pellaza.pa.markets.R

/**
 * The social sign-up (a social sign-in with no account yet): the destination (under
 * "KEY_DESTINATION") gives the email and the provider; "Sign up" registers with the provider's profile.
 */
class CountrySocialRegViewModel(
    handle: SavedStateHandle,
    resources: ResourceProvider,
    authHandler: CountrySocialAuthCommandHandler,
    registrationHandler: CountrySocialRegistrationCommandHandler,
    val effectsHandler: CountrySocialRegEffectHandler,
) : ViewModel() {

    private val destination: CountrySocialRegDestination = requireNotNull(handle.get<CountrySocialRegDestination>("KEY_DESTINATION"))

    /** A message the screen shows in a dialog while set (dismissing clears it). */
    val dialogState: MutableState<String?> = mutableStateOf(null)

    val store: Store<CountrySocialRegState, Any, Any, Any, CountrySocialRegEffect> = Store(
        CountrySocialRegState(),
        CountrySocialRegReducer(destination.email, destination.socialName, resources.getString(R.string.app_toast_general_something_went_wrong)),
        listOf(authHandler, registrationHandler),
    )

    init {
        store.launch(viewModelScope)
    }
}
