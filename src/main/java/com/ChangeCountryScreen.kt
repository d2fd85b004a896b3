/*
 * Compose pieces for the change-country screen: a StateFlow-to-state helper, a centred spinner, a
 * top bar whose back pops the navigation stack, and the loaded content. The loaded content only
 * renders a ChangeCountryLoaded state and turns user actions into store messages: each query edit,
 * each country tap (sent as its codeA3) and the confirm press with the analytics context. The
 * button's status is worked out from the same state on each recomposition, so the store's state
 * alone decides whether the change can be confirmed.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as a Compose state. */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectAsState()

/** A progress circle. */
@Composable
fun Loader(modifier: Modifier = Modifier) {
    // With the default Modifier the box wraps the spinner; a sized modifier (such as fillMaxSize)
    // centres it in that area.
    Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** The change-country screen's top bar: its title and back. */
val ChangeCountryTopBar: @Composable () -> Unit = {
    val navController = Navigation.navController()
    TopBar(
        title = stringResource(R.string.app_country_screen_title),
        onBackClicked = { navController.pop() },
    )
}

/**
 * The loaded change-country screen: the account's country, a search over the list, the list (tap:
 * choose) and "Change country" for a chosen country other than the account's.
 */
@Composable
fun ChangeCountryLoaded(
    safeArea: PaddingValues,
    state: ChangeCountryLoadState,
    analyticsContext: String,
    store: Store<ChangeCountryLoadState, ChangeCountryLoadResult, ChangeCountryLoadResult, Any, ChangeCountryEffect>,
) {
    // Any state other than ChangeCountryLoaded makes this composable return without drawing
    // anything.
    val data = state as? ChangeCountryLoadState.ChangeCountryLoaded ?: return
    // The safe-area insets come first, so the 16 dp horizontal margin is added inside them rather
    // than overlapping the system bars.
    Column(Modifier.fillMaxSize().padding(safeArea).padding(horizontal = 16.dp)) {
        // The account's country is shown through its localized name, formatted into the screen's
        // string resource.
        Text(
            text = stringResource(R.string.app_country_screen_current_country, data.currentCountry.localized),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
            modifier = Modifier.padding(vertical = 12.dp),
        )
        // Every keystroke is sent to the store as ChangeCountryQueryEntered; the list draws
        // data.shown and is given data.selected.
        CountrySearchList(data.query, { store.send(ChangeCountryQueryEntered(it)) }, data.shown, data.selected) {
            // Only the tapped country's codeA3 is sent, so the choice is held and compared by
            // code.
            store.send(ChangeCountryLoadResult.Selected(it.codeA3))
        }
        // The analytics context goes along with the confirm message.
        AppButton(
            text = stringResource(R.string.app_country_screen_change_button),
            onClick = { store.send(ChangeCountryConfirmed(analyticsContext)) },
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            status = when {
                // Loading is checked first: while a change runs the spinner shows even if the
                // chosen country equals the current one.
                data.isChanging -> ButtonStatus.Loading
                // Countries are compared by codeA3 only, so choosing the account's own country
                // again disables the button.
                data.selected.codeA3 == data.currentCountry.codeA3 -> ButtonStatus.Disabled
                else -> ButtonStatus.Enabled
            },
        )
    }
}
