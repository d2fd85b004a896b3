/*
 * Draws the change-phone-number screen entirely from the ChangeNumberState it is given, without
 * holding any state of its own. The screen is a scaffold with a shared top bar, then title and
 * description texts, the current number in an ExpandableField, and a full-width button pinned to
 * the bottom. While state.isLoading is true the button shows a loading status. Otherwise a click
 * is reported to the caller through onPhoneNumberChange.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AppButton as Button
import com.pellaza.pa.markets.R

@Composable
fun ScreenRenderer(
    state: ChangeNumberState,
    onPhoneNumberChange: (Any) -> Unit,
) {
    // The scaffold's padding values are applied inside the column, after the background, so the
    // background fills the whole area while the content stays clear of the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = ChangePhoneNumberSingletons.topBar
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background, RectangleShape)
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
        ) {
            // Fixed gaps of 20, 12 and 34 dp separate the top edge, title, description and field.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.app_phone_number_screen_change_phone_number_title),
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.app_phone_number_screen_change_phone_number_decsription),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.height(34.dp))
            // The shown value always comes from state.phoneNumber, so it changes only when a new
            // state is passed in.
            ExpandableField(
                value = state.phoneNumber,
                label = stringResource(R.string.app_phone_verification_number_field),
                colors = OutlinedTextFieldDefaults.colors(),
                onValueChange = {},
            )
            // Takes the remaining height so the button sits at the bottom
            Box(modifier = Modifier.weight(0.1f)) {
                // Status is Loading while state.isLoading is true and Enabled otherwise; a click
                // hands Unit to onPhoneNumberChange, so the caller receives no data from the
                // screen.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                        .align(Alignment.BottomCenter),
                    text = stringResource(R.string.app_phone_verification_get_code_button),
                    status = if(state.isLoading)
                        ButtonStatus.Loading
                    else ButtonStatus.Enabled,
                    onClick = { onPhoneNumberChange(Unit) },
                )
            }
        }
    }
}
