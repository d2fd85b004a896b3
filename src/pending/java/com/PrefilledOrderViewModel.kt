package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.trading.ui.instrument.common.PrefilledOrderData

class PrefilledOrderViewModel(
    savedStateHandle: SavedArguments,
    settingsStateReducer: InstrumentReducer,
    prefilledOrderMapper: PrefilledOrderMapper,
    setFavoriteCommandHandler: SetFavoriteCommandHandler,
    orderRepository: OrderRepository,
    priceRepository: PriceRepository,
    symbolRepository: SymbolRepository,
    timeProvider: TimeProvider,
    listenRateQuotesCommandHandler: ListenRateQuotesCommandHandler,
    quoteStatusHandler: QuoteStatusHandler,
    themeProvider: ThemeProvider,
    marginRequirementMapper: MarginRequirementMapper,
    tradingLimitsMapper: TradingLimitsMapper,
    volumeLimitsMapper: VolumeLimitsMapper,
    validateCloseAtProfitCommandHandler: ValidateCloseAtProfitCommandHandler,
    accountLimitsHandler: AccountLimitsHandler,
    loadingErrorHandler: LoadingErrorHandler,
    colorProvider: ColorProvider,
    orderEventHandler: InstrumentEventTracker,
    resultHandler: ResultHandler,
    instrumentScreenManager: CrashlyticsRequestHelper,
    analyticsHandler: FeatureToggles,
    sessionRepository: SessionRepository,
    settingsReducer: SettingsStateReducer,
    ratesRepository: RatesRepository,
    chartRepository: ChartRepository,
    instrumentInfoHandler: InstrumentInfoHandler,
    timerProvider: TimerProvider,
    priceIconAlertHandler: PriceIconAlertHandler,
    settingsQueryHandler: SettingsQueryHandler,
    positionHandler: PositionHandler,
    val tradeHandler: TradeHandler,
    val quoteFeed: QuoteFeed,
    val contractSpecs: ContractSpecs,
    val limitsProvider: LimitsProvider,
    accountsRepository: AccountsRepository,
): CloseableViewModel() {

    val orderFlow = Store(
        initState = with(savedStateHandle) {
            // Ticker and symbol are required; a missing one throws when the view model is created.
            FieldEditor.StoreStateInit(
                isFromSell = get<Boolean>(key = "key_is_from_sell"),
                instrumentTicker = get<String>(key = "key_instrument_ticker") ?: throw IllegalArgumentException("Required value was null."),
                instrumentSymbol = get<InstrumentSymbol>(key = "key_instrument_symbol")?.value ?: throw IllegalArgumentException("Required value was null."),
                instrumentDescription = get<String>(key = "key_instrument_description") ?: "",
                lastUpdateTime = 0L,
                initialOrderRestoreData = get<PrefilledOrderData>(key = "key_prefilled_order_data"),
                isMt4 = accountsRepository.accountState.provider.invoke().details?.platform()?.type == Account3.PlatformType.MT4,
            )
        },
        settingsProvider = OrderSettingsProvider(
            settingsStateReducer = settingsStateReducer,
            tradeHandler = tradeHandler,
        ),
        features = listOf(
            prefilledOrderMapper,
            setFavoriteCommandHandler,
            orderRepository,
            priceRepository,
            symbolRepository,
            timeProvider,
            listenRateQuotesCommandHandler,
            quoteStatusHandler,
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
        // Binding must come before the first dispatch so the event is handled within this view
        // model's scope.
        orderFlow.bind(
            binding = Binding.scopeOf(viewModel = this)
        )

        // Sends an initial timestamp event for the current account as soon as the store is bound.
        orderFlow.dispatch(
            orderEvent = ScreenEvent2.TimestampEvent(
                accountId = accountsRepository.accountState.provider.invoke().accountId
            )
        )
    }
}
