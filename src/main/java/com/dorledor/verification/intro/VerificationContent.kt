/*
 * Renders the verification intro screen inside a Scaffold with the verification top bar and the
 * theme background. While the state is NoWarning, only a centered loader is shown. Data shows an
 * optional warning message followed by two verification type cards in a scrolling column. Each
 * card click is turned into an IntroVerificationAction and passed to the handler, so this
 * composable keeps no state beyond the scroll position.
 */
package com.dorledor.verification.intro

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.EventHandler2
import com.FbsIcon
import com.FbsLoader
import com.FbsText
import com.FbsTheme
import com.FbsTypography
import com.IntroVerificationAction
import com.TextColorStyle
import com.VerificationState
import com.VerificationTopBar
import com.VerificationTypeCard
import com.expressVerification
import com.fullVerification
import com.bodyBold
import com.bodyRegular
import com.pellaza.pa.markets.R

@Composable
fun VerificationContent(
    state: VerificationState,
    handler: EventHandler2<IntroVerificationAction>
) = Scaffold(
    topBar = { VerificationTopBar() },
    containerColor = FbsTheme.current.background,
    content = { paddingValues ->
        when (state) {
            // NoWarning is drawn as the loading case; the Scaffold padding keeps the loader clear
            // of the top bar.
            VerificationState.NoWarning -> Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                FbsLoader()
            }

            is VerificationState.Data -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // The card objects supply the title, footer title and description, while each
                // card's second text comes from a fixed string resource rather than from state.
                val fullVerification = state.fullVerificationCard
                val expressVerification = state.expressVerificationCard

                // A null or empty warningMessage skips both the text and its 12 dp spacer, so the
                // first card then starts right at the content padding.
                if (!state.warningMessage.isNullOrEmpty()) {
                    // Critical warnings use the highlighted color and bold text
                    val style = if (!state.isWarningNeutral) {
                        TextColorStyle(FbsTheme.current.negative, FbsTypography.bodyBold)
                    } else {
                        // Neutral warnings use the primary text color with regular weight.
                        TextColorStyle(FbsTheme.current.textPrimary, FbsTypography.bodyRegular)
                    }
                    // warningMessage is known to be non-null here because isNullOrEmpty returned
                    // false above.
                    FbsText(text = state.warningMessage, style = style)
                    Spacer(Modifier.height(12.dp))
                }

                // Arguments are positional, so their order must match VerificationTypeCard's
                // parameter list; swapping two strings would put text in the wrong slot without a
                // compile error.
                VerificationTypeCard(
                    fullVerification.title,
                    stringResource(R.string.app_full_verification_description),
                    fullVerification.footerTitle,
                    FbsIcon.Image.fullVerification,
                    { handler.handle(IntroVerificationAction.FullVerificationClick) },
                    fullVerification.description
                )
                Spacer(Modifier.height(12.dp))
                // Mirrors the full card, differing only in its data, icon, description resource
                // and the ExpressVerificationClick action it sends.
                VerificationTypeCard(
                    expressVerification.title,
                    stringResource(R.string.app_express_verification_description),
                    expressVerification.footerTitle,
                    FbsIcon.Image.expressVerification,
                    { handler.handle(IntroVerificationAction.ExpressVerificationClick) },
                    expressVerification.description
                )
            }
        }
    }
)
