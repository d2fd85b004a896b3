/*
 * Draws the reject-verification screen from a RejectVerificationState and sends user taps back
 * through the handler as RejectVerificationAction values. Inside a Scaffold with no top bar, the
 * state picks one of three layouts. Only the reject-reason layout reads data from the state,
 * namely its rejectReason.
 */
package com.dorledor.verification.reject

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AnimatedOverlay
import com.EventHandler2 as Consumer
import com.FbsIcons
import com.FbsLoaderFab
import com.FbsText
import com.FbsTheme
import com.FbsButton as LoadingActionFbsButton
import com.RejectUiContract
import com.RejectVerificationAction
import com.RejectVerificationState
import com.crossTint
import com.pellaza.pa.markets.R
import com.get

@Composable
internal fun RejectContent(
    state: RejectVerificationState,
    handler: Consumer<RejectVerificationAction>,
) {
    // Every branch pads its root with the Scaffold's inner padding (dimensions), so content stays
    // clear of the Scaffold's insets.
    Scaffold(
        topBar = {},
        containerColor = FbsTheme.colors.opaquePrimary,
    ) { dimensions ->
        when (state) {
            is RejectVerificationState.RejectReasonData -> {
                Column(
                    modifier = Modifier
                        .padding(dimensions)
                        .padding(horizontal = 16.dp),
                ) {
                    Spacer(modifier = Modifier.height(10.dp))
                    FbsIcons.crossTint()
                    Spacer(modifier = Modifier.height(16.dp))
                    // The title comes from the RejectUiContract returned by get, not from a fixed
                    // resource. RejectVerificationDestination wraps this screen in
                    // ProvideLocalUiContracts with the view model's contract.
                    FbsText(
                        modifier = Modifier.padding(vertical = 12.dp),
                        text = stringResource(get<RejectUiContract>().titleRes),
                        color = FbsTheme.colors.contentPrimary,
                        style = FbsTheme.fonts.bold20,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The description is a formatted resource with state.rejectReason as its
                    // argument.
                    FbsText(
                        text = stringResource(
                            R.string.app_full_verification_rejected_full_screen_description,
                            state.rejectReason,
                        ),
                        color = FbsTheme.colors.contentPrimary,
                        style = FbsTheme.fonts.regular16,
                    )

                    // This weighted spacer takes the height left over in the Column, which pushes
                    // the retry button to the bottom.
                    Spacer(modifier = Modifier.weight(1f))

                    // Tapping retry only sends StartVerification, and the handler's receiver
                    // decides what follows.
                    LoadingActionFbsButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        text = stringResource(R.string.app_verification_try_again_button),
                        onClick = {
                            handler.consume(RejectVerificationAction.StartVerification)
                        },
                    )
                }
            }
            is RejectVerificationState.Ignored -> {
                // The Ignored state shows only a loader button, and tapping it sends Dismiss.
                FbsLoaderFab(
                    modifier = Modifier.padding(dimensions),
                    onClick = {
                        handler.consume(RejectVerificationAction.Dismiss)
                    },
                )
            }
            is RejectVerificationState.Dismissed -> {
                // The Dismissed state shows just an overlay and offers no action.
                AnimatedOverlay(
                    modifier = Modifier.padding(dimensions),
                )
            }
        }
    }
}
