/*
 * Draws the authentication start screen: a background layer, then a crossfade that picks content
 * for maintenance, update-required, connection-error or a loading fallback. All user input goes up
 * through one onAction callback typed Any, which receives MaintenanceModel.UpdateClicked,
 * MaintenanceModel.WebsiteClicked carrying a url, or Unit as the retry signal. The maintenance
 * content keeps its own countdown, seeded from the state's duration. When that countdown ends it
 * can send the same Unit retry that the connection-error button sends.
 */
package com

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import com.AppTheme as PaTheme

/**
 * A centred headline and description, plus a full-width primary button pinned to the bottom edge
 * with 16dp sides and 20dp bottom inset; the BoxScope receiver is what allows both align calls.
 */
@Composable
fun BoxScope.UpdateRequiredContent(onUpdateNowClick: () -> Unit) {
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.app_auth_update_required_headline),
            style = PaTheme.typography.titleLarge,
            color = PaTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(6.dp))

        Text(
            text = stringResource(R.string.app_auth_update_required_description),
            style = PaTheme.typography.bodyMediumRegular,
            color = PaTheme.colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }

    PaButtonPrimaryLarge(
        title = stringResource(R.string.app_auth_update_now_button),
        onClick = onUpdateNowClick,
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 20.dp
            )
    )
}

@Composable
fun AuthStartScreen(
    state: MaintenanceState,
    retryEnabled: Boolean,
    decorations: AuthDecorations,
    onAction: (Any) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The flag passed to the background is true only while the state is Loading or Initial.
        decorations.Background(state.isAnyOf(MaintenanceState.Loading, MaintenanceState.Initial))

        // Crossfade animates between branches whenever state changes. The inner full-size Box
        // gives each branch a BoxScope, which the BoxScope extension composables below need for
        // their align modifiers.
        Crossfade(targetState = state) { screenState ->
            Box(modifier = Modifier.fillMaxSize()) {
                when (screenState) {
                    is MaintenanceState.Maintenance -> MaintenanceContent(screenState, retryEnabled, onAction)
                    MaintenanceState.UpdateRequired -> UpdateRequiredContent { onAction(MaintenanceModel.UpdateClicked) }
                    // Retry is sent as a bare Unit, the same action the maintenance countdown
                    // sends when it expires.
                    MaintenanceState.ConnectionError -> ConnectionErrorContent { onAction(Unit) }
                    else -> LoadingContent(decorations)
                }
            }
        }
    }
}

/**
 * The error message and a secondary retry button, stacked and anchored 60dp above the bottom edge
 * rather than centred.
 */
@Composable
fun BoxScope.ConnectionErrorContent(
    onTryAgainClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(
                start = 32.dp,
                end = 32.dp,
                bottom = 60.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.app_auth_start_screen_connection_error_message),
            style = PaTheme.typography.bodyMediumRegular,
            color = PaTheme.colors.textSecondary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(14.dp))

        PaButtonSecondaryLarge(
            title = stringResource(R.string.pa_new_auth_try_again_button),
            onClick = onTryAgainClick
        )
    }
}

/**
 * The loader is centred, and the decorations' foreground is drawn after it, so it sits on top.
 */
@Composable
fun BoxScope.LoadingContent(
    decorations: AuthDecorations
) {
    PorscheLoader(
        modifier = Modifier.align(Alignment.Center)
    )
    decorations.Foreground()
}

@Composable
fun BoxScope.MaintenanceContent(
    state: MaintenanceState.Maintenance,
    retryEnabled: Boolean,
    onAction: (Any) -> Unit
) {
    // remember has no keys, so the counter is seeded from state.duration only on the first
    // composition of this content and is not reset by later recompositions.
    val remainingMillis = remember { mutableLongStateOf(state.duration) }

    // Counts the remaining maintenance time down once a second
    LaunchedEffect(Unit) {
        // Each pass subtracts a full second. For example, a duration of 2500 becomes 1500, then
        // 500, then -500, and the loop stops after three ticks with a non-positive value.
        while (remainingMillis.longValue > 0) {
            delay(1_000)
            remainingMillis.longValue -= 1_000
        }
        // LaunchedEffect(Unit) starts once, so retryEnabled and onAction here are the values
        // captured at that start, not later ones.
        if (retryEnabled) onAction(Unit)
    }

    // The website string is inserted into the description as a format argument and also used as
    // the link text, so the clickable span matches the text shown.
    val website = stringResource(R.string.app_auth_app_under_maintenance_description_website)
    val description = stringResource(R.string.app_auth_app_under_maintenance_description, website)

    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The long state is read here, so this text recomposes on each one-second tick.
        Text(
            text = formatDateTime(
                remainingMillis.longValue.toDuration(DurationUnit.MILLISECONDS),
                DurationUnit.HOURS,
                2
            ),
            style = PaTheme.typography.titleSmall,
            color = PaTheme.colors.textPrimary
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.app_auth_app_under_maintenance_headline),
            style = PaTheme.typography.titleLarge,
            color = PaTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(6.dp))

        PaClickableText(
            text = description,
            links = listOf(
                ClickableLink(website) { onAction(MaintenanceModel.WebsiteClicked(state.url)) }
            ),
            style = PaTheme.typography.bodyMediumRegular.copy(
                color = PaTheme.colors.textSecondary
            )
        )
    }
}
