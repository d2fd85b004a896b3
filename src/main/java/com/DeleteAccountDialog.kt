/*
 * Draws the delete-account sheet's body from an AccountDeletionState and reports taps to onEvent
 * as the events DeleteClicked and CloseClicked. The when over the state picks one of two layouts:
 * the warning with its delete button, or the title and description of the result. The close button
 * and the spacing around it sit outside the when, so both states share them and the sheet can be
 * dismissed either way.
 */
package com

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

/**
 * The delete-account sheet: first the warning that the data will be lost, with the delete button
 * (loading while the request runs) and a close button; then the server's answer.
 */
@Composable
fun DeleteAccountDialog(state: AccountDeletionState, onEvent: (PositionResult) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        when (state) {
            is AccountDeletionState.DataWillBeLost -> {
                SheetTitle(R.string.app_more_delete_account_title)
                Text(
                    text = stringResource(R.string.app_more_delete_account_description),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Shows its spinner while state.loading is true; the negative container color
                // marks the destructive action.
                LoadingButton(
                    text = stringResource(R.string.app_more_delete_account_delete_button),
                    onClick = { onEvent(DeleteClicked) },
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = state.loading,
                    containerColor = AppTheme.colors.negative,
                )
            }
            is AccountDeletionState.DeleteAccountResult -> {
                // The result's title and description come from the state as ready strings, not as
                // resource ids, so they can carry the server's message.
                SheetTitle(state.message)
                Text(
                    text = state.description,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )
            }
        }
        // This 8dp gap sits below whichever branch was drawn, before the shared close button.
        Spacer(modifier = Modifier.height(8.dp))
        FbsButton(
            text = stringResource(R.string.app_more_delete_account_close_button),
            onClick = { onEvent(CloseClicked) },
            modifier = Modifier.fillMaxWidth(),
            containerColor = AppTheme.colors.disabledBackground,
            contentColor = AppTheme.colors.textPrimary,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
