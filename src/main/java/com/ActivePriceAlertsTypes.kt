package com

import androidx.annotation.StringRes
import androidx.compose.foundation.text.InlineTextContent
import com.pellaza.pa.markets.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The events of the one-instrument active alerts sheet (ActivePriceAlertsReducer): the screen's and the
 * command handler's. The Java reducer tests them with instanceof and reads their fields.
 */
interface AlertsViewState {
    /** The sheet was opened: its alerts are fetched. */
    object Started : AlertsViewState

    /** The instrument's alerts, with the "delete without confirmation" setting. */
    class Loaded(
        @JvmField val lce: AlertsRequest<ActivePriceAlertsState.AlertsListState>,
        @JvmField val deleteWithoutConfirmation: Boolean,
    ) : AlertsViewState

    /** Fetching the alerts failed: [message] is told. */
    class Failed(@JvmField val message: String) : AlertsViewState

    class NavigateToChart(@JvmField val route: String) : AlertsViewState

    /** Deleting the confirmed alert failed: [message] is told, the confirmation stays. */
    class ConfirmDelete(@JvmField val message: String) : AlertsViewState
}

/** A row's delete was tapped (the reducer confirms first unless the setting says not to). */
class AlertDialogState(@JvmField val alertId: Long) : AlertsViewState

/** The delete confirmation was closed without deleting. */
object Refresh : AlertsViewState

/** The delete was confirmed; [deleteWithoutConfirmation] is the sheet's "don't ask again" box. */
class SetDeleteWithoutConfirmation(@JvmField val deleteWithoutConfirmation: Boolean) : AlertsViewState

/** "Create new": an alert for this sheet's instrument. */
object OpenSymbol : AlertsViewState

/** Fetch the alerts again after a failure. */
object Retry : AlertsViewState

/** "See all": the sheet gives way to the list of every alert. */
object BackPressed : AlertsViewState

/** What the active alerts sheet's reducer asks of its coordinator. */
sealed interface ActivePriceAlertsEffect {
    /** The instrument has no alert left. */
    object Close : ActivePriceAlertsEffect

    /** A message for the user. */
    class Result(@JvmField val message: String) : ActivePriceAlertsEffect

    /** Create an alert for [symbol]. */
    class Navigate(@JvmField val symbol: String) : ActivePriceAlertsEffect

    /** Leave the sheet for the list of every alert. */
    object Back : ActivePriceAlertsEffect
}

/**
 * The delete confirmation of one alert; the reducer builds it with the Kotlin default mask (bit 1:
 * alertId, bit 2: ticker left at their defaults).
 */
data class ConfirmDeletePriceAlertState(
    @JvmField val alertId: Long = 0L,
    @JvmField val ticker: String? = null,
    @JvmField val buttonStatus: ButtonStatus = ButtonStatus.Enabled,
) {
    constructor(mask: Int, alertId: Long, ticker: String?) : this(
        if (mask and 1 != 0) 0L else alertId,
        if (mask and 2 != 0) null else ticker,
    )

    companion object {
        @JvmStatic
        fun copyEnabled(state: ConfirmDeletePriceAlertState) = state.copy(buttonStatus = ButtonStatus.Enabled)
    }
}

/** Reads a load state's content. */
object LoadableUtils {
    @JvmStatic
    fun <T> contentOrNull(request: AlertsRequest<T>?): T? = (request as? AlertsRequest.Content<*>)?.value as T?
}

/** The empty alert list (ActivePriceAlertsState reads it as PriceDirectionOptions.EMPTY, by import alias: that name is the AI report's). */
object EmptyAlertList {
    @JvmField
    val EMPTY: ImmutableList<Nothing> = persistentListOf()
}

/** A list the screens hand to composables (stable for Compose). */
typealias StableList<T> = ImmutableList<T>

/** The screen's view of the alerts' load: what ActivePriceAlertsScreen draws. */
sealed interface ActiveAlertsLoadState {
    class Loaded(val data: ActivePriceAlertsState.AlertsListState) : ActiveAlertsLoadState
    class Error(val error: Throwable?) : ActiveAlertsLoadState
    object Loading : ActiveAlertsLoadState
}

/**
 * One active price alert as the alert lists show it: [title] is its condition, [value] its price
 * (with the instrument's digits), [label] its timeframe as the server names it ("1H"); [details] says how the value line reads.
 */
data class PriceAlert(
    val id: Long,
    val title: String,
    val label: String,
    val value: String,
    val details: Details,
) {
    data class Details(
        @StringRes val textRes: Int,
        val showLabel: Boolean,
        val icon: Pair<String, InlineTextContent>? = null,
    )

    companion object {
        fun from(alert: ActivePriceAlertResponse, resources: ResourceProvider, digits: Long?): PriceAlert {
            val title = when (alert.type) {
                AlertCondition.PRICE_CROSSING -> R.string.app_price_alert_condition_price_crossing
                AlertCondition.CANDLE_CLOSE_ABOVE -> R.string.app_price_alert_condition_candle_close_above
                AlertCondition.CANDLE_CLOSE_BELOW -> R.string.app_price_alert_condition_candle_close_below
                AlertCondition.CANDLE_MOVING_UP -> R.string.app_price_alert_condition_candle_moving_up
                AlertCondition.CANDLE_MOVING_DOWN -> R.string.app_price_alert_condition_candle_moving_down
            }
            val value = if (digits != null) alert.value.setScale(digits.toInt(), RoundingMode.HALF_UP) else alert.value
            // The price crossing alert has no timeframe of its own: its line shows the price alone.
            val showLabel = alert.type != AlertCondition.PRICE_CROSSING
            return PriceAlert(
                id = alert.id,
                title = resources.getString(title),
                label = AlertTimeframe.serializer().descriptor.getElementName(alert.timeframe.ordinal),
                value = value.stripTrailingZerosIfNoDigits(digits).toPlainString(),
                details = Details(R.string.app_price_alert_item_value, showLabel),
            )
        }

        private fun BigDecimal.stripTrailingZerosIfNoDigits(digits: Long?) = if (digits == null) stripTrailingZeros() else this
    }
}

/** A row's delete on the active alerts sheet; [withoutConfirmation] is the setting the row was drawn with. */
data class DeleteAlertAction(val alertId: Long, val withoutConfirmation: Boolean)
