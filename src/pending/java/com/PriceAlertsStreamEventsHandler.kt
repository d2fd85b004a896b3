/*
 * Turns account stream events into toast messages about removed price alerts. Only events whose
 * valueCase is 44 pass the filter. An event counts when it is an expiry or when its tier repeat
 * equals the encoded ONCE value. For such an event the matching local alert is deleted and an
 * alertDeleted_viewed analytics event is logged. Only expiries then yield a localized message, and
 * every other path returns null, which mapNotNull drops.
 */
package com

import com.pellaza.pa.markets.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.serialization.encodeToString
import java.util.Locale

internal class PriceAlertsStreamEventsHandler(
    private val accountManager: AccountInfo,
    private val alertRepository: PriceAlertRepository,
    private val serviceLocator: AppContainer,
    private val instrumentCache: MarketsRepo,
    private val analytics: AnalyticsTracker,
    private val stringResolver: ResourceProvider,
) : EventsHandler {

    override fun handleEvents(): Flow<String> {
        return SemanticsHelper.createFlow(accountManager.streamEvents())
            .filter { it.valueCase == 44 }
            .mapNotNull { event -> mapAlertDeleted(event) }
    }

    private suspend fun mapAlertDeleted(event: StartupRequestResult): String? {
        val isAlertExpired = event.eventType == StartupEventType.EventPriceAlertsExpired
        // a one-time alert is removed once it has fired
        val isAlertDeleted = event.tier.repeat == AlertStrings.json.encodeToString(AlertRepeat.ONCE).L()

        if (isAlertExpired || isAlertDeleted) {
            // When no local alert has the event's tier id, nothing is deleted, logged or shown.
            val alert = alertRepository.findAlert(event.tier.id) ?: return null
            alertRepository.deleteAlert(alert.id)

            val instrumentId = alert.symbol
            val timeframe = alert.timeframe
            val alertCondition = alert.condition
            val alertRepeat = alert.repeat
            // This lookup runs after the alert is already deleted, so a missing instrument for the
            // current account skips the analytics and the message but keeps the deletion.
            val instrument = instrumentCache
                .findInstrument(serviceLocator.accountState.currentAccount().id, instrumentId)
                ?.instrument
                ?: return null

            val instrumentName = instrument.name

            val analyticsMap = AnalyticsEventMapFactory.create(
                "context", "alerts",
                "object", "alertDeleted",
            )
            analyticsMap["action"] = "viewed"
            // When an event is both expired and a one-time match, expired takes precedence here
            // and below.
            analyticsMap["reason"] = if (isAlertExpired) "expired" else "triggered"
            analyticsMap["instrument"] = instrumentName
            analyticsMap["condition"] = alertCondition.toString().lowercase(Locale.ENGLISH)
            analyticsMap["timeframe"] = timeframe.toString()
            analyticsMap["repeat"] = alertRepeat.toString().lowercase(Locale.ENGLISH)

            analytics.logEvent("alertDeleted_viewed", analyticsMap)

            // A triggered one-time alert is logged but gets no message and falls through to the
            // final null.
            if (isAlertExpired) {
                val limitLevel = alert.price
                val digits = instrument.digits
                val formattedLimitString = NumberFormatter.format(limitLevel, digits.toInt(), 2)

                // branches follow the declaration order of the alert conditions
                val message = when (alertCondition.ordinal) {
                    // Price crossing is the only message without a timeframe. The other four take
                    // the instrument name, timeframe and formatted price, in that order.
                    0 -> stringResolver.getString(
                        R.string.app_price_alert_toast_expired_price_crossing,
                        instrumentName,
                        formattedLimitString,
                    )
                    1 -> stringResolver.getString(
                        R.string.app_price_alert_toast_expired_candle_close_above,
                        instrumentName,
                        timeframe,
                        formattedLimitString,
                    )
                    2 -> stringResolver.getString(
                        R.string.app_price_alert_toast_expired_candle_close_below,
                        instrumentName,
                        timeframe,
                        formattedLimitString,
                    )
                    3 -> stringResolver.getString(
                        R.string.app_price_alert_toast_expired_price_moving_up,
                        instrumentName,
                        timeframe,
                        formattedLimitString,
                    )
                    4 -> stringResolver.getString(
                        R.string.app_price_alert_toast_expired_price_moving_down,
                        instrumentName,
                        timeframe,
                        formattedLimitString,
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                return message
            }
        }
        return null
    }
}
