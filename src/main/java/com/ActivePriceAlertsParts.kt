package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.dorledor.push.permission.NotificationPermissionDestination
import com.pellaza.pa.markets.R

/** Whether a sheet's main button takes taps. */
enum class MainButtonState { Enabled, Disabled }

/** The alert sheets' frame: [title], a link line ([subtitle]), the limit note, [content] and the main button. */
@Composable
fun PriceAlertsScreenLayout(
    title: String,
    subtitle: AnnotatedString,
    limitReachedSubtitle: String?,
    buttonText: String,
    buttonState: MainButtonState,
    onButtonClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, typography = AppTheme.typography.title)
        androidx.compose.material3.Text(text = subtitle, modifier = Modifier.padding(top = 4.dp))
        if (limitReachedSubtitle != null) {
            Text(text = limitReachedSubtitle, textColor = AppTheme.colors.textSecondary, modifier = Modifier.padding(top = 4.dp))
        }
        content()
        FbsButton(
            text = buttonText,
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            state = if (buttonState == MainButtonState.Enabled) ButtonStatus.Enabled else ButtonStatus.Disabled,
        )
    }
}

/** The rounded card the alert list sits in. */
@Composable
fun Modifier.listContainer(): Modifier =
    fillMaxWidth().background(AppTheme.colors.cardBackground, RoundedCornerShape(16.dp)).padding(vertical = 8.dp)

/** One alert row: its condition, its price and a delete button that runs [onDelete]. */
@Composable
fun PriceAlertRow(alert: PriceAlert, onDelete: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = alert.title)
            val value = stringResource(alert.details.textRes, alert.value)
            Text(
                text = if (alert.details.showLabel) "${alert.label} \u2022 $value" else value,
                textColor = AppTheme.colors.textSecondary,
            )
        }
        TextButton(onClick = onDelete) { Text(text = stringResource(R.string.app_price_alert_list_delete)) }
    }
}

/** A spinner in place of content that is loading. */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        FbsLoader()
    }
}

/**
 * Asks before deleting the alert of [state] while [isShown]: confirming hands on SetDeleteWithoutConfirmation
 * with the "don't ask again" box, then the dialog closes ([onDismiss]).
 */
@Composable
fun DeleteAlertConfirmation(
    isShown: Boolean,
    state: ConfirmDeletePriceAlertState,
    onConfirm: (AlertsViewState) -> Unit,
    onDismiss: () -> Unit,
) {
    if (!isShown) return
    var dontAskAgain by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = stringResource(R.string.app_price_alert_delete_confirm_title, state.ticker.orEmpty())) },
        text = {
            Row(
                modifier = Modifier.clickable { dontAskAgain = !dontAskAgain },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Checkbox(checked = dontAskAgain, onCheckedChange = { dontAskAgain = it })
                Text(text = stringResource(R.string.app_price_alert_delete_confirm_dont_ask))
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(SetDeleteWithoutConfirmation(dontAskAgain)); onDismiss() }, enabled = state.buttonStatus == ButtonStatus.Enabled) {
                Text(text = stringResource(R.string.app_price_alert_list_delete))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.app_price_alert_delete_confirm_cancel)) }
        },
    )
}

/** The notification permission sheet the alert screens ask through. */
fun createNotificationPermissionDestination(): NotificationPermissionRequester =
    NotificationPermissionRequester(NotificationPermissionDestination())

/** Asks for the notification permission through [destination] (its createPermissionAction). */
class NotificationPermissionRequester(val destination: NotificationPermissionDestination) {
    /** [onGranted] once notifications may be shown (asked for first when they may not). */
    @Composable
    fun rememberPermissionRequest(onGranted: () -> Unit): () -> Unit = destination.createPermissionAction(onGranted)
}
