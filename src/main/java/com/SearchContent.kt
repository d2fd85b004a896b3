/*
 * Draws the select-country screen from a CountrySearchState and turns the user's input into
 * CountryChangeEvents sent to the store. Each keystroke becomes QueryChanged, a tap on a row or
 * its radio button becomes Selected, and the continue button becomes ContinueClicked. Nothing here
 * keeps state of its own: the query, the filtered list and the marked country all come back in the
 * next state the store produces.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.countries.data.api.models.Country
import com.pellaza.pa.markets.R

/**
 * The select-country list: a search field over the filtered countries (a tap selects one) and the
 * continue button, which confirms the selection. [state] is the loaded [CountrySearchState.Data].
 */
@Composable
fun SearchContent(
    safeArea: PaddingValues,
    state: CountrySearchState,
    store: Store<CountrySearchState, Any, CountryChangeEvent, Any, CountryChangeEffect>,
    dialog: CountryDialogRouter,
) {
    // Any state other than Data draws nothing, not even the padded column, so a loading or error
    // state leaves this area empty.
    val data = state as? CountrySearchState.Data ?: return
    // The safe-area padding is applied first, and the 16 dp side margin is added inside it.
    Column(Modifier.fillMaxSize().padding(safeArea).padding(horizontal = 16.dp)) {
        // The trailing lambda is onSelect. A tap sends Selected with the tapped country, and the
        // list marks it only once the store's next state names it as selectedCountry.
        CountrySearchList(data.searchInput, { store.send(CountryChangeEvent.QueryChanged(it)) }, data.filteredCountries, data.selectedCountry) {
            store.send(CountryChangeEvent.Selected(it))
        }
        AppButton(
            text = stringResource(R.string.app_general_continue_button),
            onClick = { store.send(CountryChangeEvent.ContinueClicked) },
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        )
    }
}

/** A search field over the countries and the [countries] it lets through (a tap picks one; [selected] is marked). */
@Composable
fun ColumnScope.CountrySearchList(query: String, onQuery: (String) -> Unit, countries: List<Country>, selected: Country, onSelect: (Country) -> Unit) {
    OutlinedTextField(
        value = query,
        onValueChange = onQuery,
        placeholder = { Text(stringResource(R.string.pa_new_auth_select_country_search_hint)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
    // weight(1f) gives the list the height left between the search field and the continue button,
    // so the button stays on screen however many countries match.
    LazyColumn(Modifier.weight(1f)) {
        items(countries) { country ->
            val picked = country.codeA3 == selected.codeA3
            // A row counts as picked when its three-letter code equals the selected country's, so
            // the match is by code, not by object. Only the picked row gets the surface
            // background.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (picked) Modifier.background(AppTheme.colors.surface) else Modifier)
                    .clickable { onSelect(country) }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio button and the whole row send the same country, so either tap selects
                // it.
                RadioButton(selected = picked, onClick = { onSelect(country) })
                Text(text = country.localized, style = AppTheme.typography.body)
            }
        }
    }
}
