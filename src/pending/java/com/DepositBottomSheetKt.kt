/*
 * Shows an overlay that asks the user to add funds, driven entirely by state.depositSheet: its
 * visibility, demo or real wording, an optional verification block and a button. Every user action
 * leaves through handler as an event. Dismissing the overlay sends AddDepositClosedEvent(null),
 * and the button sends DepositClickEvent instead of changing any state here.
 */
package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

@Composable
fun DepositBottomSheet(
    state: PositionState,
    handler: EventHandler2<Any?>,
    depositButtonEnabled: Boolean,
) {
    OverlayContainer(
        show = state.depositSheet.isVisible,
        onDismiss = {
            handler.send(
                AddDepositClosedEvent(null),
            )
        },
    ) {
        Content(
            state = state,
            handler = handler,
            depositButtonEnabled = depositButtonEnabled,
        )
    }
}

@Composable
fun Content(
    state: PositionState,
    handler: EventHandler2<Any?>,
    depositButtonEnabled: Boolean,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        val sheet = state.depositSheet

        // sheet.isDemo selects the demo or real resource strings, and the same choice is made for
        // the title, the description and the button.
        BottomSheetTitle(
            if (sheet.isDemo) {
                stringResource(id = R.string.app_positions_demo_funds_required_bottom_sheet_title)
            } else {
                stringResource(id = R.string.app_positions_real_deposit_required_bottom_sheet_title)
            },
        )

        Spacer(modifier = Modifier.size(8.dp))

        AppText(
            text =
                if (sheet.isDemo) {
                    stringResource(id = R.string.app_positions_demo_funds_required_bottom_sheet_description)
                } else {
                    stringResource(id = R.string.app_positions_real_deposit_required_bottom_sheet_description)
                },
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyM,
        )

        Spacer(modifier = Modifier.size(16.dp))

        val status = sheet.verificationStatus
        // Unavailable hides the verification block and its spacer, and in that case no
        // VerificationShownEvent is sent.
        if (status != VerificationStatus.Unavailable) {
            // The first argument is true for both NeedsVerification and HiddenNeedsVerification,
            // and the second is the inverse of isVerificationPending.
            VerificationBlock(
                status == VerificationStatus.NeedsVerification ||
                    status == VerificationStatus.HiddenNeedsVerification,
                !sheet.isVerificationPending,
                sheet.verificationInfo,
                false,
                0,
            )

            Spacer(modifier = Modifier.size(16.dp))

            // Because the key is Unit, the effect runs once each time the block enters
            // composition, not on every recomposition. If the status becomes Unavailable and later
            // changes back, the event is sent again.
            LaunchedEffect(Unit) {
                handler.send(VerificationShownEvent)
            }
        }

        PrimaryButton(
            text =
                if (sheet.isDemo) {
                    stringResource(id = R.string.app_positions_add_funds_button)
                } else {
                    stringResource(id = R.string.app_positions_deposit_verb_button)
                },
            onClick = {
                handler.send(DepositClickEvent(depositButtonEnabled))
            },
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.size(24.dp))
    }
}
