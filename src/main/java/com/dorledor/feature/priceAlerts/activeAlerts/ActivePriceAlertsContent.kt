/*
 * Renders the active price alerts screen for one instrument. It shows a loading placeholder, an
 * error placeholder with retry, or the alert list, depending on the state's load state.
 * ActivePriceAlertsScreen derives the title, subtitle, see-all link and main button state from the
 * shared state, and passes the list branch to ActivePriceAlertsContent. Every user action goes to
 * the single handler passed in: list rows, the confirmation sheet, the see-all link, retry and the
 * main button.
 */
package com.dorledor.feature.priceAlerts.activeAlerts

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.ActionHandler
import com.ActivePriceAlertsState
import com.DeleteAlertConfirmation
import com.ErrorPlaceholder
import com.ActiveAlertsLoadState as LoadState
import com.LoadingPlaceholder
import com.MainButtonState
import com.PriceAlert
import com.PriceAlertItem
import com.PriceAlertsScreenLayout
import com.StableList
import com.appColors
import com.createNotificationPermissionDestination
import com.pellaza.pa.markets.R
import com.listContainer

val ActiveAlertsIconSize = 80.dp

/**
 * [ActivePriceAlertsContent] shows the list of active price alerts and,
 * when deletion needs confirmation, the confirmation sheet.
 *
 * @param state - component state from which the component draws itself
 * @param alerts - alerts to display
 * @param handler - receives the user actions
 **/
@Composable
internal fun ActivePriceAlertsContent(
    state: ActivePriceAlertsState,
    alerts: StableList<PriceAlert>,
    handler: ActionHandler<Any?>,
) {
    Spacer(Modifier.height(16.dp))

    Box(
        modifier = Modifier
            .listContainer()
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
    ) {
        // The scroll position is remembered across recompositions, so the list keeps its place
        // when the alerts change.
        val contentScrollState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.animateContentSize(),
            state = contentScrollState
        ) {
            // Rows are keyed by alert id, so each row keeps its remembered click handler when
            // other alerts are added or removed.
            itemsIndexed(
                items = alerts,
                key = { _, alert -> alert.id }
            ) { index, alert ->
                PriceAlertItem(
                    alert,
                    remember(handler, alert, state) {
                        AlertClickHandler(handler, alert, state)
                    }
                )

                // Spacers go only between rows: with three alerts, indexes 0 and 1 get one and
                // index 2 does not.
                if (index < alerts.size - 1) {
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }

    // The sheet exists only when deletion needs confirmation. Otherwise row clicks send delete
    // actions with withoutConfirmation set to true.
    if (!state.deleteWithoutConfirmation) {
        DeleteAlertConfirmation(
            state.isDeleteConfirmationShown,
            state.deleteConfirmation,
            { alertId ->
                handler.handle(alertId)
            },
            {
                // Dismissing sends null through the same handler, while confirming sends the alert
                // id itself.
                handler.handle(null)
            }
        )
    }
}

/**
 * [ActivePriceAlertsScreen] displays all active price alerts of an instrument
 * and asks for the notification permission when first shown.
 **/
@Composable
fun ActivePriceAlertsScreen(
    state: ActivePriceAlertsState,
    handler: ActionHandler<Any?>,
) {
    val permissionDestination = remember {
        createNotificationPermissionDestination()
    }
    // This request has an empty result callback. The LaunchedEffect keyed on Unit fires it once on
    // first composition, not on recomposition.
    val requestPermission = permissionDestination.rememberPermissionRequest({})

    LaunchedEffect(Unit) {
        requestPermission()
    }

    val title = stringResource(
        R.string.app_price_alert_list_individual_instrument_title,
        state.instrumentName
    )
    val alertsState = state.alertsState

    val seeAllText = buildAnnotatedString {
        withLink(
            LinkAnnotation.Clickable(
                tag = "tag",
                styles = TextLinkStyles(style = SpanStyle(color = appColors().textLink)),
                linkInteractionListener = {
                    handler.handle(ShowAllAlertsAction)
                }
            )
        ) {
            append(stringResource(R.string.app_price_alert_list_individual_instrument_button_see_all))
        }
    }

    // The limit is reached when count is at or above limit: a count of 10 with a limit of 10 shows
    // the subtitle with 10 in it. While loading or on error, no subtitle is shown.
    val limitReachedSubtitle =
        if (alertsState is LoadState.Loaded && alertsState.data.count >= alertsState.data.limit) {
            stringResource(R.string.app_price_alert_list_limit_reached_subline, alertsState.data.limit)
        } else {
            null
        }

    val bottomButtonText =
        stringResource(R.string.app_price_alert_list_main_button_create_new)
    // The create action is the callback of a permission request, not sent to the handler directly.
    val bottomButtonHandler = permissionDestination.rememberPermissionRequest({
        handler.handle(CreateAlertAction)
    })

    // This is the complement of the subtitle test while loaded: count 9 with limit 10 enables the
    // button, count 10 disables it, and Loading or Error also disable it.
    val enabledMainButtonState =
        if (alertsState is LoadState.Loaded && alertsState.data.count < alertsState.data.limit) {
            MainButtonState.Enabled
        } else {
            MainButtonState.Disabled
        }

    PriceAlertsScreenLayout(
        title,
        seeAllText,
        limitReachedSubtitle,
        bottomButtonText,
        enabledMainButtonState,
        bottomButtonHandler
    ) {
        // Reads the load state into a local value so that each branch gets a smart cast.
        when (val currentAlertsState = state.alertsState) {
            is LoadState.Loaded -> {
                ActivePriceAlertsContent(
                    state = state,
                    alerts = currentAlertsState.data.alerts,
                    handler = handler,
                )
            }

            is LoadState.Error -> {
                ErrorPlaceholder(
                    {
                        handler.handle(RefreshScreenAction)
                    },
                    Modifier.size(156.dp)
                )
            }

            LoadState.Loading -> {
                LoadingPlaceholder(Modifier.size(156.dp))
            }
        }
    }
}
