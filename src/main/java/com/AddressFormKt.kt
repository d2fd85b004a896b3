/*
 * Shows an address editing form with a payments notice, zip code, city and home address fields,
 * and a save button. It sits in the content slot of ComposableBuilder, which supplies the padding
 * values. Field text, error messages and button status are all read from the given state. Each
 * edit is sent to actionHandler as its own TokenSource action, and the save tap sends EmptyAction.
 * The form holds no state of its own, so fields only change after the handler publishes a new
 * state.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import com.AddressState as AddressFormState
import com.FbsIcons as MarketIcons

/**
 * Returns whatever ComposableBuilder returns; the lambda's paddingValues are applied before the
 * 16dp horizontal inset so content stays clear of the builder's own areas.
 */
@Composable
internal fun AddressForm(
    state: AddressFormState,
    actionHandler: ActionHandler<TokenSource>
) = ComposableBuilder(
    title = addressTitleContent, buttonColors = AppTheme.colors.primary
) { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(16.dp))
        // The warning icon and secondary color mark this as a notice that the address is used for
        // payments.
        MessageText(
            text = stringResource(R.string.app_address_screen_address_used_for_payments_notification),
            textColorStyle = TextColorStyle(
                color = AppTheme.colors.secondary, icon = MarketIcons.warningInfo
            )
        )

        Spacer(Modifier.height(24.dp))
        // Read once so all three fields show values from the same address snapshot.
        val address = state.address
        // A null zipError becomes an empty helper text, so no error shows; Next moves focus on to
        // the city field.
        ExpandableField(
            value = address.zipCode,
            onValueChange = { actionHandler(TokenSource.ZipCodeChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.app_address_screen_zip_code_field),
            helperText = state.zipError ?: "",
            imeAction = ImeAction.Next
        )

        Spacer(Modifier.height(24.dp))
        ExpandableField(
            value = address.city,
            onValueChange = { actionHandler(TokenSource.CityChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.app_address_screen_city_field),
            helperText = state.cityError ?: "",
            imeAction = ImeAction.Next
        )

        Spacer(Modifier.height(24.dp))
        // Done on the last field ends keyboard navigation instead of moving focus.
        ExpandableField(
            value = address.homeAddress,
            onValueChange = { actionHandler(TokenSource.HomeAddressChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.app_address_screen_home_address_field),
            helperText = state.homeError ?: "",
            imeAction = ImeAction.Done
        )

        // Pushes the save button to the bottom when there is spare height
        Spacer(Modifier.weight(1f))
        // Keeps at least 24dp above the button even when the weighted spacer gets no height.
        Spacer(Modifier.height(24.dp))
        // EmptyAction acts as the save request here; buttonStatus from state drives the loading
        // display.
        LoadingButton(
            text = stringResource(R.string.app_more_flow_save_common_button),
            onClick = { actionHandler(TokenSource.EmptyAction.INSTANCE) },
            modifier = Modifier.fillMaxWidth(),
            status = state.buttonStatus
        )
        Spacer(Modifier.height(24.dp))
    }
}
