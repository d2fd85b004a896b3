/*
 * Defines the navigation destination for the country picker, carrying the country selected
 * beforehand. Content gets a view model from the current ViewModelStoreOwner, seeded with that
 * country through a Bundle. It collects the view model's search state and sends its one-shot
 * effects to the dialog router. Inside a scaffold, it then shows an error, loading or data layout.
 */
package com.pellaza.countries.ui.selectCountry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.AppTheme
import com.CentralLayout
import com.CircularProgress
import com.CountrySearchState
import com.ErrorContent
import com.ScaffoldCustomLayout
import com.ScreenInfo
import com.SearchContent
import com.CountryChangeViewModel as SelectCountryViewModel
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.countries.data.api.models.Country
import com.pellaza.pa.markets.R
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so initialCountry's Country type must itself be
 * parcelable for this class to compile.
 */
@Parcelize
internal data class SelectCountryDestination(
    val initialCountry: Country
) : RegularDestination {

    override fun screenInfo(): ScreenInfo = ScreenInfo("SelectCountry", "firstExperience")

    /**
     * Renders screen
     */
    @Composable
    override fun Content() {
        // The view model reads the preselected country from these default arguments
        val bundle = bundleOf("initial_country_key" to initialCountry)
        // Without an owner in the composition, checkNotNull throws IllegalStateException with this
        // message, so the screen must be hosted inside a ViewModel owner scope.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // On recomposition, viewModel returns the instance the owner already holds, and the
        // factory and bundle are used only when none exists yet.
        val ld: SelectCountryViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = createViewModelFactory(viewModelStoreOwner, bundle)
        )

        // Reading state.value in the when below makes this content recompose on each new state
        // emission.
        val state = ld.searchState.state.collectAsState()
        // Effects are handled apart from state, so handleEffect receives each effect instead of it
        // being kept as screen state.
        ld.searchState.effects.observeWithLifecycle(action = ld.dialogRouter::handleEffect)
        val dialog = ld.dialogState

        ScaffoldCustomLayout(
            title = stringResource(id = R.string.pa_new_auth_select_country_screen_title),
            centralLayout = CentralLayout.ALIGN_BY_TOP,
            backgroundColor = AppTheme.colors.background,
            content = { safeArea ->
                when (val value = state.value) {
                    is CountrySearchState.Error -> Box(modifier = Modifier.fillMaxSize().padding(safeArea)) {
                        // Retry passes initialCountry again, so a reload keeps the same
                        // preselected country.
                        ErrorContent(
                            modifier = Modifier.align(Alignment.Center),
                            onAction = { ld.retry(initialCountry) }
                        )
                    }

                    is CountrySearchState.Loading -> Box(modifier = Modifier.fillMaxSize().padding(safeArea)) {
                        CircularProgress(modifier = Modifier.align(Alignment.Center))
                    }

                    is CountrySearchState.Data -> {
                        SearchContent(safeArea, state.value, ld.searchState, dialog)
                    }
                }
            }
        )
    }
}
