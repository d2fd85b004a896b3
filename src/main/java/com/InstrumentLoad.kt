package com

import android.util.Log
import com.dorledor.trading.ui.instrument.common.PrefilledOrderData
import io.sentry.Sentry
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/*
 * The names the instrument screen's load (first-commit PrefilledOrderMapper and its body
 * InitInstrumentCommandHandlerCoroutine) reads from its collaborators. The coroutine calls the handler
 * InitInstrumentCommandHandler and its fields by other names than the Java class: the names below are
 * the fields the constructor fills (its comment: "the assignments are the binding").
 */

/** The load's handler as its body names it. */
typealias InitInstrumentCommandHandler = PrefilledOrderMapper

/** The permissions (trading allowed?): the constructor's VerificationRepository. */
val PrefilledOrderMapper.tradingState: VerificationRepository get() = lotSizeProvider

/** The remote config (one-click trading, advanced mode). */
val PrefilledOrderMapper.configProvider: ConfigProvider get() = decimalFormatter

/** The chart's presenter (timeframe, chart type, the trading panel's switches). */
val PrefilledOrderMapper.screenPresenter: ScreenPresenter get() = priceFormatter

/** The price alerts of the instrument. */
val PrefilledOrderMapper.priceAlerts: PriceAlertRepository get() = tickSource

/** The resources the alert lines are formatted with. */
val PrefilledOrderMapper.alertFormatter: ResourceProvider get() = timeProvider

/** The deposit bonus' offer (the instrument screen's banner): current and updates. */
val PrefilledOrderMapper.droppedOrdersNotifier: BonusInteractor get() = clock

/** The accounts, as the load reads the current one (`tradingContext.clock.currentAccount()`). */
val AccountsRepository.clock: AccountsRepository get() = this


/** The stored trading permission (the load's `takeTradingResult()`). */
fun VerificationRepository.takeTradingResult(): FetchResult<Boolean> = getTradingResult()

/** One-click trading is offered (the remote config's switch). */
fun ConfigProvider.isTradingAvailable(): Boolean = config.isOneClickTradingEnabled

/** The advanced trading panel (levels on the chart) is offered. */
fun ConfigProvider.isAdvancedModeEnabled(): Boolean = config.isTpSlOnChartEnabled

/** An account that can only look, not trade (one that is archived or being restored). */
val Account.isReadOnly: Boolean get() = !active

/** The account's trading platform, as the load reads its connection. */
val Account.connection: Account.InstrumentPlatform? get() = platform

fun Account.InstrumentPlatform.isActive(): Boolean = isEnabled()

fun Account.InstrumentPlatform.refresh(): Account.PlatformInfo? = info()

/** The load's prefilled order and side under its names. */
val TradeAction.OpenPrefilled.order: PrefilledOrderData? get() = prefilledOrder
val TradeAction.OpenPrefilled.isBuy: Boolean? get() = buy

/** The instrument's trading status now: full, close-only, or none (the instrument's trade mode). */
fun MarketStatus.Companion.create(instrument: InstrumentResponse, account: Account): MarketStatus = when {
    instrument.tradeMode == MarketType.DISABLED -> MarketStatus.ClosedIndefinitely
    account.isReadOnly -> MarketStatus.OpenLimited()
    else -> MarketStatus.Open()
}

/** The trading status as it changes: the instrument carries no session times, so its status now. */
suspend fun MarketStatus.Companion.observe(
    instrument: InstrumentResponse,
    account: Account,
    block: suspend (MarketStatus) -> Unit,
) = block(create(instrument, account))

/** Trading is limited (close only). */
fun MarketStatus.isRestricted(): Boolean = isLimited()

/** The contract size's format. */
val priceFormat: DecimalFormat get() = DecimalFormat("#,##0.##")

fun formatDecimal(value: Double, maxDecimals: Int, minDecimals: Int): String =
    formatDecimal(BigDecimal.valueOf(value), maxDecimals, minDecimals)

/** Zero, or no value at all. */
@JvmName("isNullOrZeroRate")
fun BigDecimal?.isZero(): Boolean = this == null || signum() == 0

/** Locales that write a ratio with the larger side first ("50:1"). */
fun isRatioReversed(locale: Locale): Boolean = locale.language == "fr"

fun writeLog(priority: Int, tag: String, error: Throwable?, message: () -> String) {
    Log.println(priority, tag, message() + (error?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
}

/** A failed load is reported to Sentry. */
fun reportError(cause: Throwable) {
    Sentry.captureException(cause)
}

/** The alerts of the account (null until loaded). */
val PriceAlertRepository.alertsAvailable: StateFlow<Boolean> get() = showOnChartState

val PriceAlertRepository.notificationsEnabled: StateFlow<Boolean> get() = showOnChartState

suspend fun PriceAlertRepository.load(forceRefresh: Boolean) = fetchAlerts(forceRefresh)

fun PriceAlertRepository.alertsFlow(): StateFlow<ActivePriceAlertListResponse?> = getAlertsCache()

val ActivePriceAlertListResponse.symbolItems: List<ActivePriceAlertResponse> get() = items

/** The chart's alert lines: the instrument's alerts (the chart draws each at its level, on any timeframe). */
@Suppress("UNUSED_PARAMETER")
fun buildAlertItems(alerts: List<ActivePriceAlertResponse>, timeframe: ChartConfig.ChartModel): List<ActivePriceAlertResponse> = alerts

fun formatAlertItems(alerts: List<ActivePriceAlertResponse>, resources: ResourceProvider): List<String> =
    alerts.map { it.value.stripTrailingZeros().toPlainString() }

fun toActiveAlerts(alerts: List<ActivePriceAlertResponse>): List<Long> = alerts.map { it.id }

/** The deposit bonus' offer now, and each later change of it. */
suspend fun BonusInteractor.current(): Pair<BonusStatus, Boolean> = getBonusAvailability()

fun BonusInteractor.updates(): Flow<Pair<BonusStatus, Boolean>> =
    repository.bonusInfo.map { info -> getBonusStatus(info.bonusIsAvailable) to info.wasReceived }

/** TextFieldValue's constructor as R8 left it for Java: [mask] marks the defaulted arguments (a null text: empty). */
object TextFields {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun of(mask: Int, selection: Long, text: String?): androidx.compose.ui.text.input.TextFieldValue =
        androidx.compose.ui.text.input.TextFieldValue(text.orEmpty())
}

/** A store whose keys carry a prefix that follows the signed-in user (the one-click trading settings' store). */
class UserPrefixedStorage(delegate: KeyValueStore, private val prefixOf: () -> String) : PrefixedStorage(delegate, "") {
    override val prefix: String get() = prefixOf()
}

/** The instrument's symbol text for Java callers (a value-class property has no getter Java can call). */
object InstrumentValues {
    @JvmStatic
    fun symbol(instrument: InstrumentResponse): String = instrument.symbol.value
}

/** The chart's look (the instrument screen's chart type pick; ChartTypeMapper turns it into the chart's ChartType). */
enum class ChartStyle { Candles, Line, Area, HollowCandles, Bars }

/** The symbol's text compared with [other] (the load finds the instrument ignoring case). */
fun com.dorledor.data.instruments.model.InstrumentSymbol.equals(other: String?, ignoreCase: Boolean): Boolean =
    value.equals(other, ignoreCase)
