package com

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.flow.StateFlow

/*
 * The onboarding's demo Positions tab's account button (FakePositionsDestination's DemoButtonContent over
 * AccountSettingsView.kt's account switcher item): the names they call that no file holds.
 */

/** What the account switcher item reports. */
sealed interface AccountSettingsWidgetEvent {
    /** The switcher's work is done (the demo closes on it). */
    data object Completed : AccountSettingsWidgetEvent

    /** The account info dialog was confirmed. */
    data object InfoConfirmed : AccountSettingsWidgetEvent

    /** The switcher was tapped on the screen [context] names. */
    data class SwitcherClicked(val context: String) : AccountSettingsWidgetEvent
}

/** The switcher's label. */
val AccountSettingsWidgetState.text: String get() = accountButtonText

/** The label's colour, from the theme's colours. */
val AccountSettingsWidgetState.background: (AppThemeColors) -> Color get() = accountButtonColor

/** The switcher's look: a shown switch opens the switcher, an account card shows its info, else a bordered label. */
val AccountSettingsWidgetState.type: AccountSettingsWidgetState.Type
    get() = when (accountSwitchData) {
        AccountSettingsWidgetState.ShownSwitch -> AccountSettingsWidgetState.Type.Switchable
        is AccountSettingsWidgetState.AccountCardSwitch -> AccountSettingsWidgetState.Type.Info
        else -> AccountSettingsWidgetState.Type.Outlined
    }

/** The account button's default colour (the accent). */
object AccountButtonColors {
    @JvmField
    val defaultColor: (AppThemeColors) -> Color = { it.accent }
}

/** The link colour of the theme (the demo button's). */
val AppThemeColors.accentLink: Color get() = accent

/** The account info of an Info switcher, while [state] holds its type; confirming closes it. */
@Composable
fun AccountInfoDialog(state: MutableState<AccountSettingsWidgetState.Type?>, analyticsContext: String, onConfirm: () -> Unit) {
    if (state.value == null) return
    AlertDialog(
        onDismissRequest = { state.value = null },
        confirmButton = {
            TextButton(onClick = {
                state.value = null
                onConfirm()
            }) { Text(stringResource(R.string.app_general_button_ok)) }
        },
        text = { Text(stringResource(R.string.app_account_switcher_button_demo)) },
    )
}

/** A metrics sheet's action picked (none is offered in the build yet). */
sealed interface SheetAction

/** What the metrics widget shows: the account's funds sheet state, the action picked, its dismissal. */
interface MetricsWidgetSource {
    val state: StateFlow<FundsSheetState>

    fun selectedAction(): SheetAction?

    fun onDismiss()
}

/** The metrics widget's one-line summary beside the account button: the available amount, while shown. */
@Composable
fun MetricsWidgetSummary(metrics: MetricsWidgetSource) {
    val state by metrics.state.collectAsState()
    if (state.visible && state.available.isNotEmpty()) {
        Text(text = state.available, modifier = Modifier.padding(vertical = 12.dp), color = AppTheme.colors.textPrimary, style = AppTheme.typography.label)
    }
}

/** The metrics widget's details under the button: fee and limits, while shown. */
@Composable
fun MetricsWidgetDetails(metrics: MetricsWidgetSource) {
    val state by metrics.state.collectAsState()
    if (state.visible) {
        Column {
            listOf(state.fee, state.min, state.max).filter { it.isNotEmpty() }.forEach { line ->
                Text(text = line, color = AppTheme.colors.textSecondary, style = AppTheme.typography.label)
            }
        }
    }
}

/** Leaves the current destination. */
fun <T> NavController<T>.back(force: Boolean): Boolean = pop()

/** The demo tab's analytics, handed to its pages (the destination's name for the view model's `resourceProvider`). */
val OrdersViewModel.screenController: AnalyticsTracker get() = resourceProvider
