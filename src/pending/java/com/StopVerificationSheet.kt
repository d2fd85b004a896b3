/*
 * Lays out the bottom sheet for stopping verification: a title, a description and two full-width
 * buttons. The first button only sets the host-owned requestDismiss state to true, leaving the
 * actual dismissal to whoever observes it. The second calls onForceFinishAction directly.
 * Composing the sheet throws IllegalStateException when LocalUiContracts holds no
 * VerificationUiContract, so it must be shown inside a host that provides one.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

@Composable
fun StopVerificationSheet(
    requestDismiss: MutableState<Boolean>,
    onForceFinishAction: () -> Unit,
) {
    val padding16 = 16.dp
    // One modifier value is shared by both buttons so they stretch to the same width.
    val modifierFill = Modifier.fillMaxWidth()

    Column(modifier = Modifier.padding(horizontal = padding16)) {
        BottomSheetTitle(R.string.app_stop_verification_bottom_sheet_title)

        // The sheet requires its UI contract to be provided by the host
        LocalUiContracts.current[VerificationUiContract::class] as? VerificationUiContract
            ?: throw IllegalStateException("UiContract ${VerificationUiContract::class.java.simpleName} not found")

        AppText(
            text = stringResource(R.string.app_stop_verification_bottom_sheet_description),
            style = AppTheme.typography.bodyRegular,
        )

        Spacer(Modifier.height(24.dp))

        val continueToExitText = stringResource(R.string.app_verification_continue_button)

        // The click lambda is remembered without keys, so it keeps writing the requestDismiss
        // captured on first composition, even if a different MutableState is passed later.
        Button(
            text = continueToExitText,
            onClick = remember { { requestDismiss.value = true } },
            modifier = modifierFill
        )

        Spacer(Modifier.height(10.dp))

        val forceFinishMessage = stringResource(R.string.app_stop_verification_bottom_sheet_button)

        // Explicit secondary background colors set this button apart from the first one, which is
        // given no colors.
        Button(
            text = forceFinishMessage,
            onClick = onForceFinishAction,
            modifier = modifierFill,
            colors = ButtonColors(AppTheme.colors.backgroundSecondary, AppTheme.colors.textPrimary)
        )

        Spacer(Modifier.height(padding16))
    }
}
