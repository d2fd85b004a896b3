/*
 * Builds the create-price-alert sheet as a store's parts: option enums, sheet state, events,
 * effects, a reducer, the instrument loader and the effect handler. Started makes the reducer
 * issue LoadAlertInstrument, and the loader answers with InstrumentLoaded or InstrumentLoadFailed,
 * which set the ticker, the price decimals and the alerts limit. User choices only change state,
 * except Register, which issues a CreatePriceAlertCommand. The created or failed answer clears the
 * busy button and yields Message (plus Close on success), which the navigator turns into a status
 * notice and a pop of the bottom-sheet stack.
 */
package com

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.feature.priceAlerts.createAlert.CreatePriceAlertDestination
import com.pellaza.pa.markets.R
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.flow.Flow

/** What a price alert waits for (the create-alert sheet's condition chips). */
enum class PriceAlertType(@StringRes val title: Int, @StringRes val description: Int, @DrawableRes val icon: Int) {
    /**
     * All five conditions share one icon, so only their texts tell them apart.
     */
    PRICE_CROSSING(R.string.app_price_alert_setup_condition_price_crossing, R.string.app_price_alert_setup_condition_price_crossing_description, R.drawable.ic_master_alert_filled),
    CANDLE_CLOSING_ABOVE(R.string.app_price_alert_setup_condition_candle_close_above, R.string.app_price_alert_setup_condition_candle_close_above_description, R.drawable.ic_master_alert_filled),
    CANDLE_CLOSING_BELOW(R.string.app_price_alert_setup_condition_candle_close_below, R.string.app_price_alert_setup_condition_candle_close_below_description, R.drawable.ic_master_alert_filled),
    CANDLE_MOVING_UP(R.string.app_price_alert_setup_condition_moving_up, R.string.app_price_alert_setup_condition_moving_up_description, R.drawable.ic_master_alert_filled),
    CANDLE_MOVING_DOWN(R.string.app_price_alert_setup_condition_moving_down, R.string.app_price_alert_setup_condition_moving_down_description, R.drawable.ic_master_alert_filled);

    /**
     * Each condition offers ONCE first and one repeating choice; TypeSelected falls back to the
     * first entry when the current repeat is not among the new condition's choices.
     */
    companion object {
        /** The repeat choices of each condition (the first is the one a new condition starts with). */
        val repeatOptions: Map<PriceAlertType, ImmutableList<RepeatOption>> = persistentMapOf(
            PRICE_CROSSING to persistentListOf(RepeatOption.ONCE, RepeatOption.ONCE_PER_CANDLE),
            CANDLE_CLOSING_ABOVE to persistentListOf(RepeatOption.ONCE, RepeatOption.ONCE_PER_CANDLE_CLOSE),
            CANDLE_CLOSING_BELOW to persistentListOf(RepeatOption.ONCE, RepeatOption.ONCE_PER_CANDLE_CLOSE),
            CANDLE_MOVING_UP to persistentListOf(RepeatOption.ONCE, RepeatOption.ONCE_PER_COURSE_CLOSE),
            CANDLE_MOVING_DOWN to persistentListOf(RepeatOption.ONCE, RepeatOption.ONCE_PER_COURSE_CLOSE),
        )
    }
}

/** The candle timeframe of a candle alert. */
enum class Timeframe(@StringRes val label: Int) {
    /**
     * The state starts at MINUTE_1; TimeframeSelected only stores the choice and closes no sheet.
     */
    MINUTE_1(R.string.app_chart_bottomsheet_timeframe_option_1_minute),
    MINUTE_5(R.string.app_chart_bottomsheet_timeframe_option_5_minutes),
    MINUTE_15(R.string.app_chart_bottomsheet_timeframe_option_15_minutes),
    MINUTE_30(R.string.app_chart_bottomsheet_timeframe_option_30_minutes),
    HOUR_1(R.string.app_chart_bottomsheet_timeframe_option_1_hour),
    HOUR_4(R.string.app_chart_bottomsheet_timeframe_option_4_hours),
    DAY_1(R.string.app_chart_bottomsheet_timeframe_option_1_day),
}

/** How long an alert stays active. */
enum class TTL(@StringRes val label: Int) {
    /**
     * The state starts at DAY_7; choosing an expiry also hides the sheet.
     */
    DAY_1(R.string.app_price_alert_setup_expires_in_1_day),
    DAY_3(R.string.app_price_alert_setup_expires_in_3_days),
    DAY_7(R.string.app_price_alert_setup_expires_in_7_days),
    DAY_14(R.string.app_price_alert_setup_expires_in_14_days),
    DAY_30(R.string.app_price_alert_setup_expires_in_30_days),
}

/** How often an alert fires. */
enum class RepeatType(@StringRes val label: Int) {
    ONCE(R.string.app_price_alert_setup_repeat_once),
    ONCE_PER_CANDLE(R.string.app_price_alert_setup_repeat_once_per_candle),
    ONCE_PER_CANDLE_CLOSE(R.string.app_price_alert_setup_repeat_once_per_candle_close),
    ONCE_PER_COURSE_CLOSE(R.string.app_price_alert_setup_repeat_once_per_course_close),
}

/** A row of the repeat sheet. */
enum class RepeatOption(@StringRes val title: Int, @StringRes val description: Int, val repeat: RepeatType) {
    /**
     * A sheet row maps to one RepeatType, which is what the state and the command keep;
     * ONCE_PER_CANDLE is offered only for PRICE_CROSSING.
     */
    ONCE(R.string.app_price_alert_setup_repeat_once, R.string.app_price_alert_setup_repeat_once_description, RepeatType.ONCE),
    ONCE_PER_CANDLE(R.string.app_price_alert_setup_repeat_once_per_candle, R.string.app_price_alert_setup_repeat_once_per_candle_description, RepeatType.ONCE_PER_CANDLE),
    ONCE_PER_CANDLE_CLOSE(R.string.app_price_alert_setup_repeat_once_per_candle_close, R.string.app_price_alert_setup_repeat_once_per_candle_close_description, RepeatType.ONCE_PER_CANDLE_CLOSE),
    ONCE_PER_COURSE_CLOSE(R.string.app_price_alert_setup_repeat_once_per_course_close, R.string.app_price_alert_setup_repeat_once_per_course_close_description, RepeatType.ONCE_PER_COURSE_CLOSE),
}

/**
 * The create-alert sheet: the instrument ([instrumentTicker] until its ticker loads), the condition,
 * timeframe, price, expiry and repeat chosen, the sheet of choices open, the alerts limit.
 */
data class PriceAlertViewState(
    val instrumentTicker: InstrumentSymbol,
    val ticker: String = "",
    val isLoading: Boolean = true,
    val bottomSheet: ChoiceSheet = ChoiceSheet(false, ChoiceSheet.Type.CONDITION),
    val type: PriceAlertType = PriceAlertType.PRICE_CROSSING,
    val timeFrame: Timeframe = Timeframe.MINUTE_1,
    val input: PriceInput = PriceInput(),
    val expiresIn: TTL = TTL.DAY_7,
    val repeat: RepeatType = RepeatType.ONCE,
    val isLoadingButton: Boolean = false,
    val alertsLimit: AlertsLimit = AlertsLimit(false, 0),
) {
    /**
     * Until InstrumentLoaded sets a ticker, the symbol's own value is shown; the create command
     * also sends this as the ticker.
     */
    val symbolDisplayName: String get() = ticker.ifEmpty { instrumentTicker.value }

    /** The sheet listing the conditions, the expiry times or the repeat choices. */
    data class ChoiceSheet(val isVisible: Boolean, val type: Type) {
        /**
         * One sheet exists at a time: opening one replaces the type and shows it, while dismissing
         * or choosing only hides it and keeps the last type.
         */
        enum class Type { CONDITION, EXPIRES_IN, REPEAT }
    }

    /** The price field: its text (digits and the locale's [separator]) and its decimals. */
    data class PriceInput(
        val value: String = "",
        val maxDecimalPlaces: Int = 2,
        val separator: Char = '.',
        val hint: Hint = Hint.PRICE,
    ) {
        /**
         * TypeSelected picks PRICE for the crossing and candle-close conditions and CHANGE for the
         * moving up and down ones.
         */
        enum class Hint(@StringRes val label: Int) {
            PRICE(R.string.app_price_alert_setup_bottomsheet_price_hint),
            CHANGE(R.string.app_price_alert_setup_bottomsheet_change_hint),
        }
    }

    /**
     * A maxCount of 0 means no known limit, and the reducer then never marks the limit reached.
     */
    data class AlertsLimit(val isReached: Boolean, val maxCount: Int)
}

/** The create-alert sheet's events: the user's, and the loaders' results. */
sealed interface CreateAlertEvent {
    /**
     * Only this event and Clicks.Register make the reducer issue a command.
     */
    data class Started(val symbol: InstrumentSymbol) : CreateAlertEvent
    /** The sheet was shown. */
    data object SheetOpened : CreateAlertEvent
    /**
     * digits becomes the price field's maximum decimals; alertsCount and maxAlerts decide whether
     * the limit is reached.
     */
    data class InstrumentLoaded(val ticker: String, val digits: Int, val alertsCount: Int, val maxAlerts: Int) : CreateAlertEvent
    /**
     * The message reaches the user as a Message effect, and isLoading turns false as on success.
     */
    data class InstrumentLoadFailed(val message: String) : CreateAlertEvent
    data class TypeSelected(val type: PriceAlertType) : CreateAlertEvent
    data class TimeframeSelected(val timeframe: Timeframe) : CreateAlertEvent
    data object ConditionInfoClick : CreateAlertEvent
    data object ExpiresInClick : CreateAlertEvent
    data object RepeatClick : CreateAlertEvent
    data object BottomSheetDismissed : CreateAlertEvent
    data class ExpiresInSelected(val ttl: TTL) : CreateAlertEvent
    data class RepeatOptionSelected(val option: RepeatOption) : CreateAlertEvent
    /**
     * The reducer keeps value only when regex matches all of it; separator is stored so that
     * Register can turn the text into a decimal with a dot.
     */
    data class InputChanged(val value: String, val separator: Char, val regex: Regex) : CreateAlertEvent
    data object InputCleared : CreateAlertEvent
    data object InputFocused : CreateAlertEvent
    data object InputFinished : CreateAlertEvent
    data object InputShown : CreateAlertEvent
    /** A long tap on the price field. */
    data object LongTap : CreateAlertEvent
    /**
     * Declared here but typed as CreateAlertResult, which extends this interface, so the reducer's
     * when still matches them as events.
     */
    data class AlertCreated(val message: String, val data: PriceAlertAnalyticsData) : CreateAlertResult
    data class AlertCreateError(val message: String) : CreateAlertResult

    /**
     * Register sits in its own object, so reducer code names it Clicks.Register.
     */
    object Clicks {
        /** Set alert (after the notification permission was asked). */
        data object Register : CreateAlertEvent
    }
}

/** What creating an alert ends in (CreatePriceAlertCommandHandler's answers). */
sealed interface CreateAlertResult : CreateAlertEvent {
    /**
     * Factory functions named like constructors, building the two result classes declared under
     * CreateAlertEvent.
     */
    companion object {
        fun Success(message: String, data: PriceAlertAnalyticsData): CreateAlertResult = CreateAlertEvent.AlertCreated(message, data)
        fun Failure(message: String): CreateAlertResult = CreateAlertEvent.AlertCreateError(message)
    }
}

/** Create the alert (CreatePriceAlertCommandHandler). [price] is a plain decimal text. */
data class CreatePriceAlertCommand(
    val instrumentId: String,
    val instrumentTicker: String,
    val price: String,
    val condition: PriceAlertType,
    val timeframe: Timeframe,
    val repeat: RepeatType,
    val expirationType: TTL,
)

/** Load the instrument's ticker and digits and the alerts limit (CreateAlertInstrumentLoader). */
data class LoadAlertInstrument(val symbol: InstrumentSymbol)

/**
 * Handled by CreatePriceAlertNavigator; a success yields Message and then Close, in that order.
 */
sealed interface CreateAlertEffect {
    data class Message(val text: String) : CreateAlertEffect
    data object Close : CreateAlertEffect
}

/**
 * The create-alert sheet's rules: the choices change the state; Set sends the alert when a price is
 * typed and the limit is not reached; a created alert closes the sheet with its message, a failure
 * shows its message.
 */
class CreatePriceAlertReducer : Reducer<PriceAlertViewState, CreateAlertEvent, Any, CreateAlertEffect> {
    /**
     * Every branch builds a new state; a command appears only for Started and an accepted
     * Register, and effects only for the load failure and the two create answers.
     */
    override fun reduce(state: PriceAlertViewState, event: CreateAlertEvent): ReducerResult<PriceAlertViewState, Any, CreateAlertEffect> =
        when (event) {
            is CreateAlertEvent.Started -> ReducerResult(state, listOf(LoadAlertInstrument(event.symbol)))
            is CreateAlertEvent.InstrumentLoaded -> ReducerResult(
                state.copy(
                    ticker = event.ticker,
                    isLoading = false,
                    input = state.input.copy(maxDecimalPlaces = event.digits),
                    alertsLimit = PriceAlertViewState.AlertsLimit(event.maxAlerts > 0 && event.alertsCount >= event.maxAlerts, event.maxAlerts),
                ),
                emptyList(),
            )
            is CreateAlertEvent.InstrumentLoadFailed -> ReducerResult(state.copy(isLoading = false), emptyList(), listOf(CreateAlertEffect.Message(event.message)))
            is CreateAlertEvent.TypeSelected -> {
                // Example: repeat is ONCE_PER_CANDLE and CANDLE_CLOSING_ABOVE is chosen; its
                // choices are ONCE and ONCE_PER_CANDLE_CLOSE, so repeat becomes ONCE. A type
                // missing from the map would give an empty list and ONCE.
                val options = PriceAlertType.repeatOptions[event.type].orEmpty()
                val repeat = if (options.any { it.repeat == state.repeat }) state.repeat else options.firstOrNull()?.repeat ?: RepeatType.ONCE
                // isOneOf is a plain membership test over the listed conditions.
                val hint = if (event.type.isOneOf(PriceAlertType.PRICE_CROSSING, PriceAlertType.CANDLE_CLOSING_ABOVE, PriceAlertType.CANDLE_CLOSING_BELOW)) {
                    PriceAlertViewState.PriceInput.Hint.PRICE
                } else {
                    PriceAlertViewState.PriceInput.Hint.CHANGE
                }
                // The typed price is kept when the condition changes; only its hint switches.
                ReducerResult(state.copy(type = event.type, repeat = repeat, input = state.input.copy(hint = hint)), emptyList())
            }
            is CreateAlertEvent.TimeframeSelected -> ReducerResult(state.copy(timeFrame = event.timeframe), emptyList())
            // The three taps open the shared sheet on their own list, replacing whichever list it
            // showed.
            CreateAlertEvent.ConditionInfoClick -> state.showing(PriceAlertViewState.ChoiceSheet.Type.CONDITION)
            CreateAlertEvent.ExpiresInClick -> state.showing(PriceAlertViewState.ChoiceSheet.Type.EXPIRES_IN)
            CreateAlertEvent.RepeatClick -> state.showing(PriceAlertViewState.ChoiceSheet.Type.REPEAT)
            CreateAlertEvent.BottomSheetDismissed -> ReducerResult(state.copy(bottomSheet = state.bottomSheet.copy(isVisible = false)), emptyList())
            is CreateAlertEvent.ExpiresInSelected ->
                ReducerResult(state.copy(expiresIn = event.ttl, bottomSheet = state.bottomSheet.copy(isVisible = false)), emptyList())
            is CreateAlertEvent.RepeatOptionSelected ->
                ReducerResult(state.copy(repeat = event.option.repeat, bottomSheet = state.bottomSheet.copy(isVisible = false)), emptyList())
            is CreateAlertEvent.InputChanged -> if (event.regex.matches(event.value)) {
                // A text that the event's regex fully matches is stored together with the
                // separator it was typed with.
                ReducerResult(state.copy(input = state.input.copy(value = event.value, separator = event.separator)), emptyList())
            } else {
                // A rejected text leaves the field at its previous value.
                ReducerResult(state, emptyList())
            }
            // Clearing keeps the separator, the decimals and the hint.
            CreateAlertEvent.InputCleared -> ReducerResult(state.copy(input = state.input.copy(value = "")), emptyList())
            CreateAlertEvent.Clicks.Register -> {
                // The stored text uses the typed separator; e.g. "1234,5" with ',' becomes
                // "1234.5", a form toBigDecimalOrNull accepts.
                val price = state.input.value.replace(state.input.separator, '.')
                // No command while a create is in flight, when the limit is reached, or when the
                // text is empty or not a number ("" and "," both give null).
                if (state.isLoadingButton || state.alertsLimit.isReached || price.toBigDecimalOrNull() == null) {
                    ReducerResult(state, emptyList())
                } else {
                    // The symbol's value goes as the instrument id and the display name as the
                    // ticker; the price is the dot-separated text, not a BigDecimal.
                    val command = CreatePriceAlertCommand(
                        state.instrumentTicker.value, state.symbolDisplayName, price, state.type, state.timeFrame, state.repeat, state.expiresIn,
                    )
                    // The busy flag blocks repeat taps until AlertCreated or AlertCreateError
                    // clears it.
                    ReducerResult(state.copy(isLoadingButton = true), listOf(command))
                }
            }
            is CreateAlertEvent.AlertCreated ->
                ReducerResult(state.copy(isLoadingButton = false), emptyList(), listOf(CreateAlertEffect.Message(event.message), CreateAlertEffect.Close))
            is CreateAlertEvent.AlertCreateError ->
                ReducerResult(state.copy(isLoadingButton = false), emptyList(), listOf(CreateAlertEffect.Message(event.message)))
            else -> ReducerResult(state, emptyList())
        }

    /**
     * Opens the sheet on type, with no command or effect.
     */
    private fun PriceAlertViewState.showing(type: PriceAlertViewState.ChoiceSheet.Type) =
        ReducerResult<PriceAlertViewState, Any, CreateAlertEffect>(copy(bottomSheet = PriceAlertViewState.ChoiceSheet(true, type)), emptyList())
}

/**
 * Loads what the sheet shows of the instrument (its ticker and digits, from the account's instruments)
 * and the alerts limit (the active alerts and their maximum).
 */
class CreateAlertInstrumentLoader(
    val markets: MarketsRepo,
    val accountSession: AppContainer,
    private val priceAlerts: PriceAlertRepository,
    private val resources: ResourceProvider,
) : CommandHandler<LoadAlertInstrument, Any, CreateAlertEvent>(LoadAlertInstrument::class) {

    /**
     * Looks the instrument up in the account's favorites first, then in the full instruments list;
     * the alerts fetch runs only once an instrument is found.
     */
    override suspend fun handleCommand(command: LoadAlertInstrument): CreateAlertEvent {
        // The current account supplies the ids that both lookups need.
        val account = accountSession.accountHolder.currentAccount()
        // A fetch result that is not FetchSuccess becomes null through the as? cast and falls
        // through to InstrumentLoadFailed with the general error text.
        val instrument = markets.findFavorite(account.id, command.symbol)?.instrument
            ?: (markets.getInstrumentsAndFavorites(account.serverId, account.server, account.id) as? FetchResult.FetchSuccess)
                ?.value?.firstOrNull { it.instrument.symbol == command.symbol }?.instrument
            ?: return CreateAlertEvent.InstrumentLoadFailed(resources.getString(R.string.app_toast_general_something_went_wrong))
        // A failed alerts fetch gives 0 and 0, so the limit reads as not reached; e.g. 10 alerts
        // against a maximum of 10 marks it reached.
        val alerts = priceAlerts.fetchAlerts(false).getOrNull()
        // An empty ticker falls back to the symbol's value, and digits becomes an Int for the
        // decimals count.
        return CreateAlertEvent.InstrumentLoaded(
            instrument.ticker.ifEmpty { instrument.symbol.value },
            instrument.digits.toInt(),
            alerts?.items?.size ?: 0,
            alerts?.maxCount ?: 0,
        )
    }
}

/** The create-alert sheet's effects: messages, and closing the sheet. */
class CreatePriceAlertNavigator(private val notifier: Notifier, private val navigationState: NavigationState) {
    /**
     * Messages go to the notifier as status notices.
     */
    fun handleEffect(effect: CreateAlertEffect) {
        when (effect) {
            is CreateAlertEffect.Message -> notifier.onStatus(effect.text)
            // Close pops the bottom-sheet navigation, leaving the main back stack as it is.
            CreateAlertEffect.Close -> navigationState.bottomSheet.pop()
        }
    }
}

/** The alert to create (the repository's request under the command handler's names). */
fun NewPriceAlert(
    instrumentId: String,
    timeframe: AlertTimeframe,
    condition: AlertCondition,
    repeat: AlertRepeat,
    price: BigDecimal,
    expiration: AlertTtl,
) = CreatePriceAlertRequest(instrumentId, timeframe, condition, repeat, price, expiration)

/** The failure's cause (the command handler's name for it). */
val RequestResult.Failure.error: Throwable get() = cause

/** The failure's own message, else this text. */
fun String.messageOrDefault(cause: Throwable): String = ErrorMessages.messageOrDefault(this, cause)

/** The sheet's instrument, as its view model reads it from the destination. */
val CreatePriceAlertDestination.instrumentSymbol: InstrumentSymbol get() = InstrumentSymbol(symbol)

/** The quotes of [symbol]. */
fun QuotesStore.subscribeSymbol(symbol: InstrumentSymbol): Flow<Quote> = subscribeSymbol(symbol.value)

/** The last quote of [symbol] (Quote.DEFAULT before the first). */
fun QuotesStore.quoteOf(symbol: InstrumentSymbol): Quote = getQuote(symbol.value)

/** True when this is one of [values]. */
fun <T> T.isOneOf(vararg values: T): Boolean = this in values
