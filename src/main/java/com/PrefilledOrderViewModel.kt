/*
 * Builds the state store for an order screen that opens with prefilled values. Navigation
 * arguments in the SavedStateHandle seed the initial state. A TrackingReducer wraps the settings
 * reducer together with the trade handler, and every other injected handler goes to the store as
 * one list. Because the property initializer runs before the init block, the store already exists
 * when init binds it to this ViewModel's scope and then dispatches the current account as the
 * first action.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.trading.ui.instrument.common.PrefilledOrderData

internal class PrefilledOrderViewModel(
    savedStateHandle: SavedStateHandle,
    settingsStateReducer: InstrumentReducer,
    prefilledOrderMapper: PrefilledOrderMapper,
    setFavoriteCommandHandler: SetFavoriteCommandHandler,
    orderRepository: ChangeTypeProvider,
    priceRepository: ChartFlowUseCase,
    symbolRepository: SymbolRepository,
    timeProvider: TimeProvider,
    listenRateQuotesCommandHandler: ListenRateQuotesCommandHandler,
    listenPositionsHandler: ListenPositionsHandler,
    themeProvider: CalculateRequiredMarginCommandHandler,
    marginRequirementMapper: MarginRequirementMapper,
    tradingLimitsMapper: TradingLimitsMapper,
    volumeLimitsMapper: VolumeLimitsMapper,
    validateCloseAtProfitCommandHandler: ValidateCloseAtProfitCommandHandler,
    accountLimitsHandler: OpenPositionCommandHandler,
    loadingErrorHandler: LoadingErrorHandler,
    colorProvider: AccountChangesHandler,
    orderEventHandler: InstrumentInfoHandler,
    resultHandler: OneClickSettingsHandler,
    instrumentScreenManager: SettingsStateReducer,
    analyticsHandler: OneClickSettingsHandler,
    sessionRepository: SessionRepository,
    settingsReducer: GuestModeReload,
    ratesRepository: RatesRepository,
    chartRepository: SettingsQueryHandler,
    instrumentInfoHandler: EditPositionCommandHandler,
    timerProvider: EditOrderFlowUseCase,
    priceIconAlertHandler: ClosePositionHandler,
    settingsQueryHandler: DeleteOrderHandler,
    positionHandler: PositionHandler,
    val tradeHandler: TradeHandler,
    val quoteFeed: QuoteFeed,
    val contractSpecs: AnalyticsTracker,
    val limitsProvider: FeatureToggles,
    accountsRepository: AppContainer,
): ViewModel() {

    // The store is created once per ViewModel instance, and its reducer and handler list are fixed
    // at construction.
    val orderFlow: Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect> = Store(
        with(savedStateHandle) {
            // Ticker and symbol are required, so a missing key throws IllegalArgumentException and
            // the ViewModel cannot be built. A missing description becomes an empty string, while
            // isFromSell and the prefilled order data stay null when absent. isMt4 is false
            // whenever the account details are null, and true only when the platform type is MT4.
            InstrumentState.StoreStateInit(
                isFromSell = get<Boolean>(key = "key_is_from_sell"),
                instrumentTicker = get<String>(key = "key_instrument_ticker") ?: throw IllegalArgumentException("Required value was null."),
                instrumentSymbol = get<InstrumentSymbol>(key = "key_instrument_symbol")?.value ?: throw IllegalArgumentException("Required value was null."),
                instrumentDescription = get<String>(key = "key_instrument_description") ?: "",
                lastUpdateTime = 0L,
                initialOrderRestoreData = get<PrefilledOrderData>(key = "key_prefilled_order_data"),
                isMt4 = accountsRepository.accountState.provider.invoke().details?.platform()?.type == Account.PlatformType.MT4,
            )
        },
        TrackingReducer(
            settingsStateReducer,
            tradeHandler,
        ),
        listOf(
            prefilledOrderMapper,
            setFavoriteCommandHandler,
            orderRepository,
            priceRepository,
            symbolRepository,
            timeProvider,
            listenRateQuotesCommandHandler,
            listenPositionsHandler,
            themeProvider,
            marginRequirementMapper,
            tradingLimitsMapper,
            volumeLimitsMapper,
            validateCloseAtProfitCommandHandler,
            accountLimitsHandler,
            loadingErrorHandler,
            colorProvider,
            instrumentScreenManager,
            resultHandler,
            analyticsHandler,
            sessionRepository,
            orderEventHandler,
            settingsReducer,
            ratesRepository,
            chartRepository,
            instrumentInfoHandler,
            timerProvider,
            priceIconAlertHandler,
            settingsQueryHandler,
            positionHandler,
        )
    )

    init {
        // The store is bound to a scope derived from this ViewModel before any action is
        // dispatched to it.
        orderFlow.bind(
            Binding.scopeOf(viewModel = this)
        )

        // The account provider is invoked again rather than read from the state built above, so
        // accountId reflects the provider at the moment init runs.
        orderFlow.dispatch(
            OrderAction.AccountSelected(
                accountId = accountsRepository.accountState.provider.invoke().accountId
            )
        )
    }
}
