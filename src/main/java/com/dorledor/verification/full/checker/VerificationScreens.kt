/*
 * Renders the verification checker screen: a top bar titled from the app's UI contract, then one
 * body chosen by the FullVerificationCheckerState subtype. The Banned, Completed and Pending
 * states all go through showStatusScreen, which lays out an icon, title, body, optional extra
 * content and a full-width button. Error and Loading use the shared error and loading screens.
 * User input leaves only as ScreenEvent values passed to onAction: RetryEvent from the error
 * screen and CloseEvent from the status button. The banned view keeps one local flag that can hold
 * its button disabled until a checkbox is ticked.
 */
package com.dorledor.verification.full.checker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.AppTheme
import com.AppUiContract
import com.ButtonState
import com.Checkbox
import com.ErrorScreen
import com.EventHandler2
import com.FbsIcon
import com.FullVerificationCheckerState
import com.LoadingScreen
import com.LocalUiContracts
import com.NumberedStep
import com.PrimaryButton
import com.ScreenEvent
import com.TopBar
import com.VerificationIcons
import com.userBanned
import com.verificationCompleted
import com.verificationInProgress

/**
 * Root composable. An AppUiContract must be registered in LocalUiContracts before this runs, or
 * composition throws.
 */
@Composable
fun showVerificationScreen(
    state: FullVerificationCheckerState,
    onAction: EventHandler2<in ScreenEvent>,
) {
    Column {
        // The map is keyed by class. A missing entry and a value of another type both give null
        // here, and both end in IllegalStateException.
        val appUiContract = LocalUiContracts.current[AppUiContract::class] as? AppUiContract
            ?: throw IllegalStateException("UiContract ${AppUiContract::class.java.simpleName} not found")
        // The toolbar title depends on the kind of verification the contract reports
        val titleRes = when (appUiContract.verificationType().ordinal) {
            // Ordinal 0 picks the full-verification title and 1 the plain one. Any other ordinal
            // throws, so a new constant in the verification type enum needs its own branch here.
            0 -> com.pellaza.pa.markets.R.string.app_full_verification_title
            1 -> com.pellaza.pa.markets.R.string.app_verification_title
            else -> throw NoWhenBranchMatchedException()
        }
        TopBar(stringResource(titleRes))
        // Each state subtype shown gets its own branch, and a new subtype would need one too.
        when (state) {
            is FullVerificationCheckerState.Banned -> {
                showBannedScreen(
                    state = state,
                    onAction = onAction,
                )
            }

            is FullVerificationCheckerState.Completed -> {
                val icon = VerificationIcons.verificationCompleted
                val title = stringResource(com.pellaza.pa.markets.R.string.app_full_verification_completed_screen_title)
                // The contract must be present here as well
                LocalUiContracts.current[AppUiContract::class] as? AppUiContract
                    ?: throw IllegalStateException("UiContract ${AppUiContract::class.java.simpleName} not found")
                showStatusScreen(
                    icon = icon,
                    title = title,
                    body = stringResource(com.pellaza.pa.markets.R.string.app_full_verification_completed_screen_description),
                    buttonText = stringResource(com.pellaza.pa.markets.R.string.app_verification_got_it_button),
                    onAction = onAction,
                )
            }

            is FullVerificationCheckerState.Error -> {
                // Keyed on onAction, so the retry lambda is rebuilt only when the handler changes
                // and ErrorScreen gets the same callback across recompositions.
                val action = remember(onAction) { { onAction.accept(ScreenEvent.RetryEvent.INSTANCE) } }
                ErrorScreen(action)
            }

            is FullVerificationCheckerState.Pending -> {
                showStatusScreen(
                    icon = VerificationIcons.verificationInProgress,
                    title = stringResource(com.pellaza.pa.markets.R.string.app_full_verification_in_progress_screen_title),
                    body = stringResource(com.pellaza.pa.markets.R.string.app_full_verification_in_progress_screen_description),
                    buttonText = stringResource(com.pellaza.pa.markets.R.string.app_verification_got_it_button),
                    onAction = onAction,
                )
            }

            is FullVerificationCheckerState.Loading -> LoadingScreen()
        }
    }
}

/**
 * Shared layout for the result states. The content slot runs in ColumnScope, so callers can use
 * weight inside it, and the weighted spacer below pushes the button to the bottom.
 */
@Composable
fun showStatusScreen(
    icon: FbsIcon,
    title: String,
    body: String,
    buttonText: String,
    onAction: EventHandler2<in ScreenEvent>,
    buttonState: ButtonState = ButtonState.Enabled,
    content: @Composable (ColumnScope.() -> Unit) = {},
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 26.dp),
    ) {
        icon()
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            style = AppTheme.typography.title,
        )

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = body,
            style = AppTheme.typography.body,
        )

        // Caller content sits between the body text and the flexible spacer, so it stays under the
        // text while the button stays at the bottom.
        content()
        // Takes the leftover height when no other child is weighted. For example, with 300 dp
        // free, all 300 dp go here and the button lands at the bottom edge.
        Spacer(
            modifier = Modifier.weight(1f),
        )

        // The button sends CloseEvent whatever its label says. The lambda is remembered per
        // onAction.
        val action = remember(onAction) { { onAction.accept(ScreenEvent.CloseEvent.INSTANCE) } }
        PrimaryButton(
            text = buttonText,
            onClick = action,
            modifier = Modifier.fillMaxWidth(),
            state = buttonState,
        )
    }
}

/**
 * Banned-user view. When matchesBannedCountries is true, it shows three numbered steps and a
 * confirmation checkbox, and the button stays disabled until the box is ticked. Otherwise it shows
 * the reason text, and the button is enabled from the start.
 */
@Composable
fun showBannedScreen(
    state: FullVerificationCheckerState.Banned,
    onAction: EventHandler2<in ScreenEvent>,
) {
    // Starts true when matchesBannedCountries is false, so no confirmation is needed in that case.
    // Because remember has no key, the flag survives recompositions and is not re-derived if a
    // later Banned state changes matchesBannedCountries.
    val readAndUnderstood = remember { mutableStateOf(state.matchesBannedCountries.not()) }
    showStatusScreen(
        icon = VerificationIcons.userBanned,
        onAction = onAction,
        title = stringResource(com.pellaza.pa.markets.R.string.app_full_verification_user_banned_screen_title),
        body = if (state.matchesBannedCountries) {
            stringResource(com.pellaza.pa.markets.R.string.app_profile_banned_countries_dont_match_reason)
        } else {
            // state.reason fills the format argument of the description string.
            stringResource(com.pellaza.pa.markets.R.string.app_full_verification_user_banned_screen_description, state.reason)
        },
        buttonText = if (state.matchesBannedCountries) {
            stringResource(com.pellaza.pa.markets.R.string.app_profile_banned_button_delete_profile)
        } else {
            stringResource(com.pellaza.pa.markets.R.string.app_profile_banned_button_i_understand)
        },
        buttonState = when {
            // Loading comes first: while state.loading is true, the button shows Loading even if
            // the box is ticked.
            state.loading -> ButtonState.Loading
            readAndUnderstood.value -> ButtonState.Enabled
            else -> ButtonState.Disabled
        },
        content = {
            if (state.matchesBannedCountries) {
                Spacer(modifier = Modifier.height(24.dp))
                NumberedStep(
                    null,
                    "1",
                    AppTheme.colors.accent,
                    0L,
                    null,
                    stringResource(com.pellaza.pa.markets.R.string.app_profile_banned_steps_delete_profile),
                )

                Spacer(modifier = Modifier.height(8.dp))
                NumberedStep(
                    null,
                    "2",
                    AppTheme.colors.accent,
                    0L,
                    null,
                    stringResource(com.pellaza.pa.markets.R.string.app_profile_banned_steps_register_again),
                )

                Spacer(modifier = Modifier.height(8.dp))
                NumberedStep(
                    null,
                    "3",
                    AppTheme.colors.accent,
                    0L,
                    null,
                    stringResource(com.pellaza.pa.markets.R.string.app_profile_banned_steps_request_verification),
                )
                // Weight 1000 against the status screen's weight-1 spacer splits the free height
                // 1000:1. For example, 1001 dp free gives 1000 dp here and 1 dp there, so the
                // checkbox row sits just above the button.
                Spacer(
                    modifier = Modifier.weight(1000f),
                )

                // Captures the remembered state holder, which stays the same object across
                // recompositions, so the lambda needs no key.
                val onCheckboxClick = remember { { readAndUnderstood.value = readAndUnderstood.value.not() } }
                // The whole row is clickable, so tapping the label toggles the flag as well.
                Row(
                    modifier = Modifier.clickable(onClick = onCheckboxClick),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shows the current flag; the row's click handler is what changes it.
                    Checkbox(null, false, readAndUnderstood.value)
                    Text(
                        text = stringResource(com.pellaza.pa.markets.R.string.app_profile_banned_checkbox_read_and_understood),
                        style = AppTheme.typography.body,
                    )
                }

                // Keeps a gap between the checkbox row and the button below.
                Spacer(modifier = Modifier.height(8.dp))
            }
        },
    )
}
