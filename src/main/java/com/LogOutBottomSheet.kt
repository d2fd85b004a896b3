/*
 * Draws the log-out sheet's body as a full-width column on the surface colour, with a title, a
 * description, a full-width log-out button and bottom spacing. The caller owns both the loading
 * flag and the log-out action. The sheet keeps no state of its own and only maps the flag to the
 * button's status.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

internal object LogOutBottomSheet {
    @Composable
    fun showLogOutBottomSheet(
        showLoading: Boolean,
        onLogOut: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface)
                .padding(horizontal = 16.dp)
        ) {
            SheetTitle(R.string.app_account_settings_bottomsheet_log_out_title)
            Text(
                text = stringResource(R.string.app_account_settings_bottomsheet_log_out_description),
                style = AppTheme.typography.body,
                color = AppTheme.colors.contentPrimary
            )
            // A 20dp gap separates the description from the button.
            Spacer(modifier = Modifier.height(20.dp))
            // The button shows ButtonStatus.Loading while showLoading is true and Enabled
            // otherwise, and onLogOut is passed through unchanged in both cases.
            LoadingButton(
                text = stringResource(R.string.app_profile_and_security_screen_log_out_title),
                onClick = onLogOut,
                modifier = Modifier.fillMaxWidth(),
                status = if (showLoading) ButtonStatus.Loading else ButtonStatus.Enabled
            )
            // The 24dp spacer keeps the button off the sheet's lower edge.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
