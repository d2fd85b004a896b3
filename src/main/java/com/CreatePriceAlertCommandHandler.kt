/*
 * Turns a CreatePriceAlertCommand into a NewPriceAlert and submits it through
 * PriceAlertRepository.addAlert. It parses the price and translates each command enum into its
 * alert counterpart. It then maps the request result to a CreateAlertResult: success carries a
 * localized confirmation and analytics data, failure carries a localized error. The import aliases
 * rename the command-side enums so they read apart from the Alert* types.
 */
package com

import com.pellaza.pa.markets.R
import java.util.Locale
import com.AlertTtl as AlertExpiration
import com.PriceAlertType as PriceAlertCondition
import com.RepeatType as PriceAlertRepeat
import com.TTL as PriceAlertExpirationType
import com.Timeframe as PriceAlertTimeframe

class CreatePriceAlertCommandHandler(
    val useCase: PriceAlertRepository,
    val resources: ResourceProvider
) : CommandHandler<CreatePriceAlertCommand, Any, CreateAlertResult>(CreatePriceAlertCommand::class, false) {

    override suspend fun handleCommand(command: CreatePriceAlertCommand): CreateAlertResult {
        // A price that is not a plain decimal, such as "12,5", ends the command here with the
        // generic error, and the repository is never called.
        val price = command.price.toBigDecimalOrNull() ?: return CreateAlertResult.Failure(resources.getString(R.string.app_toast_general_something_went_wrong))

        val condition = when (command.condition) {
            PriceAlertCondition.PRICE_CROSSING -> AlertCondition.PRICE_CROSSING
            PriceAlertCondition.CANDLE_CLOSING_ABOVE -> AlertCondition.CANDLE_CLOSE_ABOVE
            PriceAlertCondition.CANDLE_CLOSING_BELOW -> AlertCondition.CANDLE_CLOSE_BELOW
            PriceAlertCondition.CANDLE_MOVING_UP -> AlertCondition.CANDLE_MOVING_UP
            PriceAlertCondition.CANDLE_MOVING_DOWN -> AlertCondition.CANDLE_MOVING_DOWN
        }

        // A price-crossing alert always gets MINUTE_1 and the command's timeframe is ignored.
        // Candle conditions keep the chosen timeframe, so CANDLE_CLOSING_ABOVE with HOUR_4 stays
        // HOUR_4.
        val timeframe = if (condition == AlertCondition.PRICE_CROSSING) AlertTimeframe.MINUTE_1 else when (command.timeframe) {
            PriceAlertTimeframe.MINUTE_1 -> AlertTimeframe.MINUTE_1
            PriceAlertTimeframe.MINUTE_5 -> AlertTimeframe.MINUTE_5
            PriceAlertTimeframe.MINUTE_15 -> AlertTimeframe.MINUTE_15
            PriceAlertTimeframe.MINUTE_30 -> AlertTimeframe.MINUTE_30
            PriceAlertTimeframe.HOUR_1 -> AlertTimeframe.HOUR_1
            PriceAlertTimeframe.HOUR_4 -> AlertTimeframe.HOUR_4
            PriceAlertTimeframe.DAY_1 -> AlertTimeframe.DAY_1
        }

        val repeat = when (command.repeat) {
            PriceAlertRepeat.ONCE -> AlertRepeat.ONCE
            PriceAlertRepeat.ONCE_PER_CANDLE -> AlertRepeat.ONCE_PER_BAR
            PriceAlertRepeat.ONCE_PER_CANDLE_CLOSE -> AlertRepeat.ONCE_PER_BAR_CLOSE
            // Both candle-close and course-close repeats become ONCE_PER_BAR_CLOSE, so the two
            // cannot be told apart once the alert is created.
            PriceAlertRepeat.ONCE_PER_COURSE_CLOSE -> AlertRepeat.ONCE_PER_BAR_CLOSE
        }

        val expiration = when (command.expirationType) {
            PriceAlertExpirationType.DAY_1 -> AlertExpiration.DAY_1
            PriceAlertExpirationType.DAY_3 -> AlertExpiration.DAY_3
            PriceAlertExpirationType.DAY_7 -> AlertExpiration.DAY_7
            PriceAlertExpirationType.DAY_14 -> AlertExpiration.DAY_14
            PriceAlertExpirationType.DAY_30 -> AlertExpiration.DAY_30
        }

        val alert = NewPriceAlert(
            instrumentId = command.instrumentId,
            timeframe = timeframe,
            condition = condition,
            repeat = repeat,
            price = price,
            expiration = expiration
        )

        return when (val result = useCase.addAlert(alert)) {
            is RequestResult.Success -> {
                val addedAlert = result.value
                // Condition, timeframe and repeat are read back from the alert the repository
                // returned, while ticker and expiration come from the command. Locale.ENGLISH
                // keeps the lowercasing the same whatever the device language.
                val analyticsData = PriceAlertAnalyticsData(
                    instrumentTicker = command.instrumentTicker,
                    condition = addedAlert.type.toString().lowercase(Locale.ENGLISH),
                    timeframe = addedAlert.timeframe.toString(),
                    expirationType = command.expirationType.toString(),
                    repeat = addedAlert.triggerType.toString().lowercase(Locale.ENGLISH)
                )
                // The ticker is substituted into the created-alert toast text.
                CreateAlertResult.Success(resources.getFormattedString(R.string.app_price_alert_toast_created, command.instrumentTicker), analyticsData)
            }
            is RequestResult.Failure -> {
                // The generic error text is the receiver here, and the request's error is passed
                // to messageOrDefault.
                CreateAlertResult.Failure(
                    resources.getString(R.string.app_toast_general_something_went_wrong).messageOrDefault(result.error)
                )
            }
        }
    }
}
