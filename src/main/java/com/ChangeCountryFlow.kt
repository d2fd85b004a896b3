package com

import com.pellaza.countries.data.api.models.Country
import com.pellaza.countries.ui.addingCountryDocuments.AddingDocumentsDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.coroutineScope

/**
 * The change-country screen's states (ChangeCountryDestination): loading the list and the account's
 * request, the failed load, a change already in progress (ChangeCountryNewState), and the list
 * with the account's country and the chosen one (ChangeCountryLoaded). [code] is the country the
 * screen was opened with.
 */
sealed class ChangeCountryLoadState {
    data class Loading(val code: String = "") : ChangeCountryLoadState()

    data class Error(val code: String) : ChangeCountryLoadState()

    object ChangeCountryNewState : ChangeCountryLoadState()

    data class ChangeCountryLoaded(
        val currentCountry: Country,
        val selected: Country,
        val countries: List<Country>,
        val query: String = "",
        val shown: List<Country> = countries,
        val isChanging: Boolean = false,
    ) : ChangeCountryLoadState()

    companion object {
        /** Before the screen's country is known. */
        @JvmField
        val Initial: ChangeCountryLoadState = Loading()
    }
}

/** The screen's start (and its retry after a failed load). */
object ChangeCountryInitAction : ChangeCountryLoadResult

/** The list and the account's request were loaded: [state] is what the screen shows. */
class ChangeCountryLoadedResult(@JvmField val state: ChangeCountryLoadState) : ChangeCountryLoadResult

/** The list or the account's request could not be loaded. */
object ChangeCountryLoadingResult : ChangeCountryLoadResult

/** The search field's text. */
class ChangeCountryQueryEntered(@JvmField val query: String) : ChangeCountryLoadResult

/** "Change country" on the chosen country, with the screen's analytics context. */
class ChangeCountryConfirmed(@JvmField val analyticsContext: String) : ChangeCountryLoadResult

/** Load the country list and the account's change request; [code] is the country the screen opened with. */
data class ChangeCountryCommand(val code: String)

/** Narrow [countries] to the names that contain [query]. */
data class SearchCountriesCommand(val query: String, val countries: List<Country>)

sealed interface ChangeCountryEffect {
    object Close : ChangeCountryEffect

    class Message(@JvmField val text: String) : ChangeCountryEffect

    /** The change needs documents: their upload screen, for [code]. */
    class OpenDocuments(@JvmField val code: String, @JvmField val analyticsContext: String) : ChangeCountryEffect
}

/** The rules of the change-country screen. */
class ChangeCountryReducer : Reducer<ChangeCountryLoadState, ChangeCountryLoadResult, Any, ChangeCountryEffect> {
    override fun reduce(
        state: ChangeCountryLoadState,
        event: ChangeCountryLoadResult,
    ): ReducerResult<ChangeCountryLoadState, Any, ChangeCountryEffect> = when (event) {
        is ChangeCountryLoadResult.Selected -> when (state) {
            // The view model's start: the screen's country, loaded at once.
            is ChangeCountryLoadState.Loading -> ReducerResult(ChangeCountryLoadState.Loading(event.code), ChangeCountryCommand(event.code))
            // A tap on a country of the list chooses it.
            is ChangeCountryLoadState.ChangeCountryLoaded -> ReducerResult(
                state.countries.find { it.codeA3 == event.code }?.let { state.copy(selected = it) } ?: state,
            )
            else -> ReducerResult(state)
        }
        ChangeCountryInitAction -> when (state) {
            is ChangeCountryLoadState.Error -> ReducerResult(ChangeCountryLoadState.Loading(state.code), ChangeCountryCommand(state.code))
            else -> ReducerResult(state)
        }
        is ChangeCountryLoadedResult -> ReducerResult(event.state)
        ChangeCountryLoadingResult -> ReducerResult(ChangeCountryLoadState.Error((state as? ChangeCountryLoadState.Loading)?.code.orEmpty()))
        is ChangeCountryQueryEntered -> when (state) {
            is ChangeCountryLoadState.ChangeCountryLoaded ->
                ReducerResult(state.copy(query = event.query), SearchCountriesCommand(event.query, state.countries))
            else -> ReducerResult(state)
        }
        is ChangeCountryLoadResult.CountriesLoaded -> when (state) {
            is ChangeCountryLoadState.ChangeCountryLoaded -> ReducerResult(state.copy(shown = event.countries))
            else -> ReducerResult(state)
        }
        is ChangeCountryConfirmed -> when (state) {
            // Only another country than the account's, and once.
            is ChangeCountryLoadState.ChangeCountryLoaded ->
                if (state.isChanging || state.selected.codeA3 == state.currentCountry.codeA3) {
                    ReducerResult(state)
                } else {
                    ReducerResult(state.copy(isChanging = true), ChangeCountry(state.selected, event.analyticsContext))
                }
            else -> ReducerResult(state)
        }
        // The change was sent: the screen closes.
        ChangeCountryLoadResult.Dismiss.INSTANCE -> ReducerResult(state, null, ChangeCountryEffect.Close)
        // The change was refused: its message, and the list can be used again.
        is ChangeCountryLoadResult.QueryChanged -> ReducerResult(
            (state as? ChangeCountryLoadState.ChangeCountryLoaded)?.copy(isChanging = false) ?: state,
            null,
            ChangeCountryEffect.Message(event.query),
        )
        // The change needs documents: their screen, for the chosen country.
        is ChangeCountryLoadResult.Search -> when (state) {
            is ChangeCountryLoadState.ChangeCountryLoaded -> ReducerResult(
                state.copy(isChanging = false),
                null,
                ChangeCountryEffect.OpenDocuments(state.selected.codeA3, event.text),
            )
            else -> ReducerResult(state)
        }
        else -> ReducerResult(state)
    }
}

/** Loads the country list and the account's change request (ChangeCountryLoadStep). */
class ChangeCountryLoadCommandHandler(
    @JvmField val countries: CountriesRepository,
    @JvmField val tokens: AccountStore,
    @JvmField val tracker: ScreenTracer,
) : CommandHandler<ChangeCountryCommand, Any, ChangeCountryLoadResult>(ChangeCountryCommand::class) {
    override suspend fun handleCommand(command: ChangeCountryCommand): ChangeCountryLoadResult =
        coroutineScope { ChangeCountryLoadStep(this@ChangeCountryLoadCommandHandler, command).invoke(this) }
}

/** The search of the change-country list: the countries whose name contains the query, ignoring case. */
class CountryLoadHandler : CommandHandler<SearchCountriesCommand, Any, ChangeCountryLoadResult>(SearchCountriesCommand::class) {
    override suspend fun handleCommand(command: SearchCountriesCommand): ChangeCountryLoadResult =
        ChangeCountryLoadResult.CountriesLoaded(command.countries.filter { it.localized.contains(command.query.trim(), ignoreCase = true) })
}

/** Carries out the change-country screen's effects. */
class ChangeCountryEffectHandler(
    private val notifier: Notifier,
    private val navigationState: NavigationState,
) {
    fun handleEffect(effect: ChangeCountryEffect) {
        when (effect) {
            ChangeCountryEffect.Close -> navigationState.navController.pop()
            is ChangeCountryEffect.Message -> notifier.onStatus(effect.text)
            is ChangeCountryEffect.OpenDocuments ->
                navigationState.navController.navigate(AddingDocumentsDestination(effect.code, effect.analyticsContext))
        }
    }
}

/** A feature that can be switched on or off. */
enum class FeatureToggle { COUNTRY_CHANGING }

/** Whether a feature is on. */
fun interface FeatureToggleService {
    fun isEnabled(toggle: FeatureToggle): Boolean
}

/**
 * The app's feature switches. No setting switches one on (remote config is a stand-in), so each
 * is off: a country change is sent without documents.
 */
class CountryFeatureToggles(@JvmField val toggles: FeatureToggleService = FeatureToggleService { false })

/** The session's token, none while signed out (the account the request is about). */
fun AccountStore.current(): AuthToken? = currentSession()

/** The signed-in account's token; none while signed out. */
fun AccountStore.requireAccountToken(): AuthToken? = currentSession()

/** The token's account id. */
val AuthToken.id: Long get() = accountId

/** The account's region once known. */
val AuthToken?.region: AuthToken.Region? get() = this?.regionState?.value?.region
