/*
 * Shows a selectable list of countries. Each row has an optional flag drawable found by name, the
 * localized name, and a check mark for the current selection. When the pending choice differs from
 * the current one, a panel with caller-supplied content and a loading-aware button is anchored to
 * the bottom of the same padded area.
 */
package com

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pellaza.countries.data.api.models.Country
import com.pellaza.pa.markets.R

import java.util.Locale

@Composable
fun CountryItem(
    country: Country,
    isSelected: Boolean,
    onSelect: (Country) -> Unit,
) {
    // The code drives both the test tag and the flag name: for example, codeA3 "DEU" gives tag
    // "countryDEU" and drawable "flg_deu".
    val code = country.codeA3

    Row(
        modifier = Modifier
            .clickable { onSelect(country) }
            .padding(vertical = 20.dp)
            .testTag("country$code"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val context = LocalContext.current

        // Flag drawables are looked up by name; -1 when the lookup is not possible.
        @DrawableRes
        val flagResId = remember(code) {
            // Keyed on code, so the name lookup runs again only when the row's country code
            // changes, not on every recomposition.
            context?.run {
                try {
                    this.resources?.getIdentifier(
                        /* name = */ "flg_$code".lowercase(Locale.ENGLISH),
                        /* defType = */ "drawable",
                        /* defPackage = */ this.packageName
                    ) ?: -1
                } catch (e: Exception) {
                    // A failed lookup is logged and mapped to -1, which the check below treats
                    // like a missing drawable.
                    e.printStackTrace()
                    -1
                }
            } ?: -1
        }

        // getIdentifier returns 0 when no drawable matches; the flag is drawn only for a valid id.
        if (flagResId > 0) {
            Image(
                painter = painterResource(flagResId),
                contentDescription = null,
                modifier = Modifier.size(width = 24.dp, height = 16.dp),
            )
        }
        // The spacer is emitted even without a flag, so names in rows with no flag start 24dp
        // further left.
        Spacer(modifier = Modifier.width(14.dp))
        Text(text = country.localized, style = AppTheme.typography.body)
        // The weighted spacer takes the remaining width, which pushes the check mark to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))

        if (isSelected) {
            Image(
                painter = painterResource(R.drawable.ic_fbs2_country_selected),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun CountryList(
    countries: List<Country>,
    oldCountry: Country,
    newCountry: Country,
    searchQuery: String,
    isLoading: Boolean,
    onCountrySelected: (Country) -> Unit,
    onBack: () -> Unit,
    onSearch: (String) -> Unit,
    contentPadding: PaddingValues,
    placeholderText: String,
    listOptions: CountryListOptions,
    bottomContent: @Composable () -> Unit = {},
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(horizontal = 20.dp),
    ) {
        // A row shows as selected when its country equals oldCountry, so the check mark stays on
        // the current country until the caller changes it.
        items(countries) { item ->
            CountryItem(
                country = item,
                isSelected = item == oldCountry,
                onSelect = onCountrySelected,
            )
        }
    }

    // For example, a non-empty list with newCountry equal to oldCountry hides the panel, and an
    // empty list hides it whatever the two countries are.
    val shouldShowBottomContent =
        countries.isNotEmpty() &&
                (oldCountry != newCountry)
    if (shouldShowBottomContent) {
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.background)
                    .padding(20.dp),
            ) {
                bottomContent()
                // The button shows placeholderText, calls onBack when clicked, and switches to its
                // loading state while isLoading is true.
                ButtonComponents2.LoadingButton(
                    text = placeholderText,
                    onClick = onBack,
                    modifier = Modifier.fillMaxWidth(),
                    state = if (isLoading) ButtonState.Loading else ButtonState.Enabled
                )
            }
        }
    }
}
