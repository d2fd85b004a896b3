/*
 * Turns each transition of the instrument screen's state machine into zero or more analytics
 * events. Each event goes out through AnalyticsTracker.track as an event name plus a string map.
 * The one method, onTransition, receives the triggering OrderAction and the states around it, then
 * runs a single subjectless when, so the first matching branch alone decides what is sent. Nearly
 * every map carries context, object, action and screen_name. Extra keys such as instrument, level
 * or event come from the event, from the Loaded state or from the chart presenter's current
 * values. Some branches need a Loaded state and throw when it is absent, while others fall back to
 * defaults through safe casts.
 */
package com

import com.InstrumentState.Loaded
import com.OrderAction.OrderFailed as FlagsStateEvent
import com.OrderAction.RangesFailed as HighLowLoadingFailedEvent
import com.OrderAction.OrderPlaced as TitledDescriptionEvent
import com.OrderAction.LoadFailed as UnavailableEvent
import com.OrderAction.FavoriteChanged

/**
 * Listens to transitions of InstrumentState driven by OrderAction. analytics is the only place
 * built events go. chartState is read for its chart type, timeframe and indicator list, so chart
 * events carry the presenter's values at the moment of the call, not values taken from the event.
 */
class InstrumentEventTracker(
    val analytics: AnalyticsTracker,
    val chartState: ScreenPresenter
) : TransitionListener<InstrumentState, OrderAction> {
    /**
     * Only the full-screen branch reads nextState; every other branch reads state and the event's
     * own fields. Nothing is returned and nothing is kept between calls, so each transition is
     * handled on its own.
     */
    override fun onTransition(
        event: OrderAction,
        state: InstrumentState,
        nextState: InstrumentState
    ) {
        // Branches are tested top to bottom, and only the first true one runs. When a branch's
        // extra condition fails, as for an unselected failure or a favourite save with a false
        // flag, testing goes on to later branches. An event that matches none sends nothing.
        // Reordering branches can change which one catches an event that satisfies more than one
        // test.
        when {
            // Each screen mapping sends the same screen_view event name with its own object and
            // screen_name; only the info and chart screens add instrument details.
            event is ScreenViewedEvent -> when (event.screen) {
                CreateOrderMapper.Mapping.CREATE_POSITION -> analytics.track(
                    "screen_view",
                    mutableMapOf(
                        "context" to "positions",
                        "object" to "createPositionScreen",
                        "action" to "viewed",
                        "screen_name" to "create position"
                    )
                )

                // When the state is not Loaded, the safe call yields null, and Kotlin's toString
                // on null gives the text "null", so the instrument key is always present. For
                // example, a transition before loading sends instrument = "null".
                CreateOrderMapper.Mapping.INFO_INSTRUMENT -> analytics.track(
                    "screen_view",
                    mutableMapOf(
                        "context" to "instrument",
                        "object" to "infoInstrumentScreen",
                        "action" to "viewed",
                        "screen_name" to "info instrument",
                        "instrument" to (state as? Loaded)?.instrumentName.toString()
                    )
                )

                // The chart values come from the presenter at this moment. With indicators [A, B]
                // the map gets indicator = "true" and indicator_type = "A,B", built from each
                // element's toString. With no indicators it gets "false" and an empty string.
                CreateOrderMapper.Mapping.CHART_INSTRUMENT -> analytics.track(
                    "screen_view",
                    mutableMapOf(
                        "context" to "instrument",
                        "object" to "chartInstrumentScreen",
                        "action" to "viewed",
                        "screen_name" to "chart instrument",
                        "instrument" to (state as? Loaded)?.instrumentName.toString(),
                        "type_chart" to chartState.chartType.value.toFluentType(),
                        "timeframe" to chartState.timeframe.value.toIntervalCode(),
                        "indicator" to chartState.indicators.value.isNotEmpty().toString(),
                        "indicator_type" to chartState.indicators.value.joinToString(",")
                    )
                )
            }

            // UnavailableEvent is the import alias of OrderAction.LoadFailed; its failure is
            // reported as a chart error on the chart screen whatever the state.
            event is UnavailableEvent -> analytics.track(
                "chartError_viewed",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "chartError",
                    "action" to "viewed",
                    "screen_name" to "chart instrument"
                )
            )

            // The hard cast to Loaded throws ClassCastException when the state is anything else,
            // so this favourite error is only tracked after loading. The tab picks the screen
            // name, using the same three-way mapping as the favourite save below.
            event is FavoriteChanged -> analytics.track(
                "favouriteError_viewed",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "favouriteError",
                    "action" to "viewed",
                    "screen_name" to when ((state as Loaded).tab) {
                        Loaded.ItemEvent.TRADE -> "trade"
                        Loaded.ItemEvent.CHART -> "chart instrument"
                        Loaded.ItemEvent.INFO -> "info instrument"
                    }
                )
            )

            // Only a save with flag true is reported as a completed add, and the instrument name
            // comes from the event, not from the state. A false flag falls through to later
            // branches.
            event is FavoriteSaved && event.flag -> analytics.track(
                "favouriteAdd_completed",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "favouriteAdd",
                    "action" to "completed",
                    "screen_name" to when ((state as Loaded).tab) {
                        Loaded.ItemEvent.TRADE -> "trade"
                        Loaded.ItemEvent.CHART -> "chart instrument"
                        Loaded.ItemEvent.INFO -> "info instrument"
                    },
                    "instrument" to event.name
                )
            )

            // The inner when dispatches on the chart event the action carries. The dialog and
            // price-alert cases compare against single values, while the study and order-line
            // cases test types.
            event is ChartEventAction -> {
                when (event.chartEvent) {
                    // Opening the indicators dialog is a screen view with no indicator data.
                    // Indicator data appears only in the chart screen view and in the study branch
                    // below.
                    ChartEvent.IndicatorsDialogShown -> analytics.track(
                        "screen_view",
                        mutableMapOf(
                            "context" to "instrument",
                            "object" to "indicatorsChartDialog",
                            "action" to "viewed",
                            "screen_name" to "indicators chart"
                        )
                    )

                    is ChartEvent.StudyEvent -> {
                        // The studies the chart reports (JsTradingViewBridge.onStudyEvent: the
                        // ones on it after the change), counted per indicator so that duplicates
                        // are kept apart; a null list counts as none.
                        val before = (event.chartEvent.indicators ?: emptyList()).groupingBy { it }.eachCount()
                        // The indicators the presenter holds are read when the transition fires,
                        // not from the event.
                        val after = chartState.indicators.value.groupingBy { it }.eachCount()

                        // Reports the indicators the presenter holds more often than the chart now
                        // shows (the ones cleared), one event per indicator id. For example, the
                        // chart's [A] against the presenter's [A, A, B] gives A (2 > 1) and B
                        // (1 > 0); an indicator added to the chart reports nothing.
                        after.filter { (named, itemCount) -> (itemCount > (before[named] ?: 0)) }.keys.forEach { named ->
                            analytics.track(
                                "clearIndicator_tapped",
                                mutableMapOf(
                                    "context" to "instrument",
                                    "object" to "clearIndicator",
                                    "action" to "tapped",
                                    "screen_name" to "chart instrument",
                                    "indicator_type" to named.id
                                )
                            )
                        }
                    }

                    is ChartEvent.OrderLineTapped -> analytics.track(
                        "lineEntryPoint_tapped",
                        mutableMapOf(
                            "context" to "instrument",
                            "object" to "lineEntryPoint",
                            "action" to "tapped",
                            "screen_name" to "chart instrument"
                        )
                    )

                    // Unlike the other chart events, the price-alert line tap is filed under the
                    // alerts context while keeping the chart screen name.
                    ChartEvent.PriceAlertLineTap -> analytics.track(
                        "lineAlert_tapped",
                        mutableMapOf(
                            "context" to "alerts",
                            "object" to "lineAlert",
                            "action" to "tapped",
                            "screen_name" to "chart instrument"
                        )
                    )

                    // The other chart events are not tracked.
                    else -> Unit
                }
            }

            // HighLowLoadingFailedEvent aliases OrderAction.RangesFailed and is reported as a
            // high/low error on the chart screen.
            event is HighLowLoadingFailedEvent -> analytics.track(
                "highLowError_viewed",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "highLowError",
                    "action" to "viewed",
                    "screen_name" to "chart instrument"
                )
            )

            // Opening the chart type dialog is a plain screen view; the chosen type is reported
            // only by the change event below.
            event is TypeChartDialogEvent -> analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "typeChartDialog",
                    "action" to "viewed",
                    "screen_name" to "type chart"
                )
            )

            // The chosen type goes through toChartType and then toFluentType. The chart screen
            // view applies the same final conversion to the presenter's chart type, so both events
            // label a type the same way.
            event is ChangeTypeChartEvent -> analytics.track(
                "changeTypeChart_tapped",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "changeTypeChart",
                    "action" to "tapped",
                    "screen_name" to "type chart",
                    "chart_type" to event.type.toChartType().toFluentType()
                )
            )

            // A SharedInstanceOne event is reported as the timeframe dialog being viewed.
            event is SharedInstanceOne -> analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "timeframeChartDialog",
                    "action" to "viewed",
                    "screen_name" to "timeframe chart"
                )
            )

            // The timeframe comes from the event and goes through toIntervalCode, the same
            // conversion the chart screen view applies to the presenter's timeframe.
            event is ChangeTimeframeChartEvent -> analytics.track(
                "changeTimeframeChart_tapped",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "changeTimeframeChart",
                    "action" to "tapped",
                    "screen_name" to "timeframe chart",
                    "timeframe" to event.timeframe.toIntervalCode()
                )
            )

            // These three values are matched by equality, not by type. All three send the same
            // infoDialog view and differ only in the info key.
            event == OrderPanelEvent.StopLoss ||
                    event == OrderPanelEvent.TakeProfit ||
                    event == EmptyProvider.INSTANCE -> analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "positions",
                    "object" to "infoDialog",
                    "action" to "viewed",
                    "screen_name" to "info create position",
                    "info" to when (event) {
                        // The inner when maps the matched value to its label; for example,
                        // TakeProfit gives info = "take profit".
                        OrderPanelEvent.StopLoss -> "stop loss"
                        OrderPanelEvent.TakeProfit -> "take profit"
                        EmptyProvider.INSTANCE -> "pending order price"
                        else -> return
                    }
                )
            )

            event is DepositButtonEvent -> {
                // check throws IllegalStateException when the state is not Loaded, so a
                // deposit tap outside that state is a failure, not a skipped event.
                check(state is Loaded)
                // A tap from the chart AI flow is filed under chartAI whatever the tab. Otherwise
                // the trade tab gives positions, and the chart and info tabs give instrument.
                when {
                    event.fromChartAi -> analytics.track(
                        "depositButton_tapped",
                        mutableMapOf(
                            "context" to "chartAI",
                            "object" to "depositButton",
                            "action" to "tapped",
                            "screen_name" to "not enough money"
                        )
                    )

                    else -> analytics.track(
                        "depositButton_tapped",
                        mutableMapOf(
                            "context" to if ((state as Loaded).tab == Loaded.ItemEvent.TRADE) "positions" else "instrument",
                            "object" to "depositButton",
                            "action" to "tapped",
                            "screen_name" to "not enough money"
                        )
                    )
                }
            }

            // The dialog view uses the same tab rule for context as the deposit tap, with the
            // screen name fixed to not enough money.
            event is NotEnoughMoneyDialogEvent -> {
                // Same rule as the deposit check: a state other than Loaded throws
                // IllegalStateException instead of skipping the event.
                check(state is Loaded)
                analytics.track(
                    "screen_view",
                    mutableMapOf(
                        "context" to if ((state as Loaded).tab == Loaded.ItemEvent.TRADE) "positions" else "instrument",
                        "object" to "notEnoughMoneyDialog",
                        "action" to "viewed",
                        "screen_name" to "not enough money"
                    )
                )
            }

            // FlagsStateEvent aliases OrderAction.OrderFailed. Only failures with isSelected true
            // are tracked here; the others go on to later branches.
            event is FlagsStateEvent && event.isSelected -> {
                // After this check, state is smart-cast to Loaded, which lets the branches read
                // state.tab without a cast; a non-Loaded state throws.
                check(state is Loaded)
                when {
                    // isCompact chooses between a position-creation error and an order-opening
                    // error. Both take their context and screen name from the tab through
                    // toContext and toScreenName.
                    event.isCompact -> analytics.track(
                        "createPositionError_viewed",
                        mutableMapOf(
                            "context" to state.tab.toContext(),
                            "object" to "createPositionError",
                            "action" to "viewed",
                            "screen_name" to state.tab.toScreenName()
                        )
                    )

                    else -> analytics.track(
                        "openOrderError_viewed",
                        mutableMapOf(
                            "context" to state.tab.toContext(),
                            "object" to "openOrderError",
                            "action" to "viewed",
                            "screen_name" to state.tab.toScreenName()
                        )
                    )
                }
            }

            // TitledDescriptionEvent aliases OrderAction.OrderPlaced. The empty when matches it
            // and sends nothing, and because this branch is taken, no later branch sees the event.
            event is TitledDescriptionEvent -> when (event) {}

            // Viewing the one-click terms is a screen view with fixed keys.
            event is OneClickEvent.Terms -> analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "oneClickTermsScreen",
                    "action" to "viewed",
                    "screen_name" to "one click terms"
                )
            )

            // The toggle's new state is sent as the text "true" or "false" under the event key.
            event is OneClickEvent.Toggle -> analytics.track(
                "oneClickToggle_tapped",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "oneClickToggle",
                    "action" to "tapped",
                    "screen_name" to "one click trading",
                    "event" to event.isEnabled.toString()
                )
            )

            // Only a dialog event with isShown true is tracked; any other dialog event falls
            // through.
            event is OneClickEvent.Dialog && event.isShown -> analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "oneClickDialog",
                    "action" to "viewed",
                    "screen_name" to "one click trading"
                )
            )

            // Both buttons send the same event, but only while one-click trading is enabled in the
            // Loaded state. With it off nothing is sent, and a non-Loaded state throws from the
            // check.
            event is OneClickEvent.PrimaryButton || event is OneClickEvent.SecondaryButton -> {
                check(state is Loaded)
                if (state.isOneClickEnabled) analytics.track(
                    "createPositionButton_tapped",
                    mutableMapOf(
                        "context" to "instrument",
                        "object" to "createPositionButton",
                        "action" to "tapped",
                        "screen_name" to "chart instrument"
                    )
                )
            }

            // Two flags pick one of four events. fromChartAi sets the context to chartAI or
            // positions, and isPendingOrder in the order settings picks order versus position. For
            // example, a tap outside the AI flow with a pending order sends
            // createOrderButton_tapped with context positions and screen name create order.
            event is CreateOrderButtonEvent -> {
                // Unlike the long-tap branches, which fall back through safe casts, this branch
                // needs a Loaded state and throws otherwise.
                check(state is Loaded)
                when {
                    event.fromChartAi -> if (state.orderSettings.isPendingOrder) {
                        analytics.track(
                            "createOrderButton_tapped",
                            mutableMapOf(
                                "context" to "chartAI",
                                "object" to "createOrderButton",
                                "action" to "tapped",
                                "screen_name" to "create order"
                            )
                        )
                    } else {
                        analytics.track(
                            "createPositionButton_tapped",
                            mutableMapOf(
                                "context" to "chartAI",
                                "object" to "createPositionButton",
                                "action" to "tapped",
                                "screen_name" to "create position"
                            )
                        )
                    }
                    else -> if (state.orderSettings.isPendingOrder) {
                        analytics.track(
                            "createOrderButton_tapped",
                            mutableMapOf(
                                "context" to "positions",
                                "object" to "createOrderButton",
                                "action" to "tapped",
                                "screen_name" to "create order"
                            )
                        )
                    } else {
                        analytics.track(
                            "createPositionButton_tapped",
                            mutableMapOf(
                                "context" to "positions",
                                "object" to "createPositionButton",
                                "action" to "tapped",
                                "screen_name" to "create position"
                            )
                        )
                    }
                }
            }

            // The check is on nextState, the state after the transition, because full-screen mode
            // is read from the result of this event.
            event is FullScreenEvent -> {
                check(nextState is Loaded)
                // Only a transition whose nextState has isFullScreen true is tracked; otherwise
                // nothing is sent. The event's isVertical gives type vertical or horizontal.
                if (nextState.isFullScreen) analytics.track(
                    "screen_view",
                    mutableMapOf(
                        "context" to "instrument",
                        "object" to "chartInstrumentFullScreen",
                        "action" to "viewed",
                        "screen_name" to "chart instrument full",
                        "type" to if (event.isVertical) "vertical" else "horizontal"
                    )
                )
            }

            // The AI button tap is filed under the chartAI context on the chart screen.
            event is AiButtonEvent -> analytics.track(
                "AIButton_tapped",
                mutableMapOf(
                    "context" to "chartAI",
                    "object" to "AIButton",
                    "action" to "tapped",
                    "screen_name" to "chart instrument"
                )
            )

            // Opening chart settings is a plain screen view. The entry points, alerts and SLTP
            // toggle events below carry the same chart settings screen name.
            event is ChartSettingsDialogEvent -> analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "chartSettingsDialog",
                    "action" to "viewed",
                    "screen_name" to "chart settings"
                )
            )

            // The entry points toggle sends its new state as "true" or "false" under event.
            event is EntryPointsToggleEvent -> analytics.track(
                "entryPointsToggle_tapped",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "entryPointsToggle",
                    "action" to "tapped",
                    "screen_name" to "chart settings",
                    "event" to event.isEnabled.toString()
                )
            )

            // Opening the drawing dialog is a screen view; the tool actions below each carry a
            // tool id.
            event is DrawingChartDialogEvent -> analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "drawingChartDialog",
                    "action" to "viewed",
                    "screen_name" to "drawing chart"
                )
            )

            // The tool key holds the id of the tool the event carries.
            event is DrawingAddEvent -> analytics.track(
                "drawingAdd_tapped",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "drawingAdd",
                    "action" to "tapped",
                    "screen_name" to "drawing chart",
                    "tool" to event.tool.id
                )
            )

            // isFavourite picks between an add event and a delete event, both carrying the same
            // tool id, so exactly one event is sent per favourite change.
            event is DrawingFavouriteEvent -> {
                val toolType = event.tool
                when {
                    event.isFavourite -> analytics.track(
                        "drawingFavouriteAdd_tapped",
                        mutableMapOf(
                            "context" to "instrument",
                            "object" to "drawingFavouriteAdd",
                            "action" to "tapped",
                            "screen_name" to "drawing chart",
                            "tool" to toolType.id
                        )
                    )

                    else -> analytics.track(
                        "drawingFavouriteDelete_tapped",
                        mutableMapOf(
                            "context" to "instrument",
                            "object" to "drawingFavouriteDelete",
                            "action" to "tapped",
                            "screen_name" to "drawing chart",
                            "tool" to toolType.id
                        )
                    )
                }
            }

            // Clearing all drawings sends one event with no tool key.
            event is DrawingDeleteAllEvent -> analytics.track(
                "drawingDeleteAll_tapped",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "drawingDeleteAll",
                    "action" to "tapped",
                    "screen_name" to "drawing chart"
                )
            )

            // The create order dialog is always filed under chartAI, unlike the create order
            // button, whose context depends on fromChartAi.
            event is CreateOrderDialogEvent -> analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "chartAI",
                    "object" to "createOrderDialog",
                    "action" to "viewed",
                    "screen_name" to "create order"
                )
            )

            // This is the one event with the deposit_bonus context and snake_case names; it is
            // sent whatever the state.
            event is TradeDepositBonusEvent -> analytics.track(
                "trade_deposit_bonus_viewed",
                mutableMapOf(
                    "context" to "deposit_bonus",
                    "object" to "trade_deposit_bonus",
                    "action" to "viewed",
                    "screen_name" to "trade"
                )
            )

            // Viewing trading sessions is reported with the info instrument screen name.
            event is TradingSessionsDialogEvent -> analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "tradingSessionsDialog",
                    "action" to "viewed",
                    "screen_name" to "info instrument"
                )
            )

            // This branch uses safe casts instead of check, so a non-Loaded state gives defaults:
            // pending mode off and the trade tab.
            event is LongTapVolumeEvent -> {
                // The comparison with true turns a null from the safe calls into false.
                val isChartAutopilotMode = (state as? Loaded)?.orderSettings?.isPendingOrder == true
                // With no Loaded state, the trade tab is assumed for both context and
                // screen name.
                val screenTab = (state as? Loaded)?.tab ?: Loaded.ItemEvent.TRADE

                analytics.track(
                    "longTap_tapped",
                    mutableMapOf(
                        "context" to when {
                            // fromChartAi overrides the tab for the context only; the screen name
                            // below still follows the tab.
                            event.fromChartAi -> "chartAI"
                            else -> screenTab.toContext()
                        },
                        "object" to "longTap",
                        "action" to "tapped",
                        "screen_name" to when {
                            // The trade tab splits by pending mode, and every other tab gives
                            // chart instrument. For example, the chart tab with a pending order
                            // sends chart instrument. A non-Loaded state, counted as the trade tab
                            // with pending off, sends create position.
                            screenTab == Loaded.ItemEvent.TRADE -> when {
                                isChartAutopilotMode -> "create order"
                                else -> "create position"
                            }

                            else -> "chart instrument"
                        },
                        "field" to "volume"
                    )
                )
            }

            // The price long tap reads no state. Its screen name is always create order, and only
            // fromChartAi changes the context.
            event is LongTapPriceEvent -> analytics.track(
                "longTap_tapped",
                mutableMapOf(
                    "context" to when {
                        event.fromChartAi -> "chartAI"
                        else -> "positions"
                    },
                    "object" to "longTap",
                    "action" to "tapped",
                    "screen_name" to "create order",
                    "field" to "price"
                )
            )

            // For the take-profit long tap, fromChartAi sets the context and pending mode sets the
            // screen name. A non-Loaded state counts as not pending and gives create position.
            event is OrderPanelEvent.TpLongTap -> {
                val isChartAutopilotMode = (state as? Loaded)?.orderSettings?.isPendingOrder == true
                analytics.track(
                    "longTap_tapped",
                    mutableMapOf(
                        "context" to when {
                            event.fromChartAi -> "chartAI"
                            else -> "positions"
                        },
                        "object" to "longTap",
                        "action" to "tapped",
                        "screen_name" to when {
                            isChartAutopilotMode -> "create order"
                            else -> "create position"
                        },
                        "field" to "TP"
                    )
                )
            }

            // The stop-loss long tap follows the same rules as the take-profit one and differs
            // only in field = SL.
            event is OrderPanelEvent.SlLongTap -> {
                val isChartAutopilotMode = (state as? Loaded)?.orderSettings?.isPendingOrder == true
                analytics.track(
                    "longTap_tapped",
                    mutableMapOf(
                        "context" to when {
                            event.fromChartAi -> "chartAI"
                            else -> "positions"
                        },
                        "object" to "longTap",
                        "action" to "tapped",
                        "screen_name" to when {
                            isChartAutopilotMode -> "create order"
                            else -> "create position"
                        },
                        "field" to "SL"
                    )
                )
            }

            // As in the info screen view, a non-Loaded state sends instrument as the text "null".
            event is EconomicCalendarDialogEvent -> analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "economicCalendarDialog",
                    "action" to "viewed",
                    "screen_name" to "calendar instrument",
                    "instrument" to (state as? Loaded)?.instrumentName.toString()
                )
            )

            // fromInfoScreen true gives info instrument; false gives calendar instrument, the same
            // screen name the calendar dialog view uses.
            event is GoToCalendarEvent -> analytics.track(
                "goToCalendarButton_tapped",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "goToCalendarButton",
                    "action" to "tapped",
                    "screen_name" to when {
                        event.fromInfoScreen -> "info instrument"
                        else -> "calendar instrument"
                    }
                )
            )

            // Although it carries the chart settings screen name, the alerts toggle is filed under
            // the alerts context, with its new state as "true" or "false".
            event is ShowAlertsToggleEvent -> analytics.track(
                "showAlertsToggle_tapped",
                mutableMapOf(
                    "context" to "alerts",
                    "object" to "showAlertsToggle",
                    "action" to "tapped",
                    "screen_name" to "chart settings",
                    "event" to event.isEnabled.toString()
                )
            )

            // The SLTP toggle sends its new state like the other settings toggles, under the
            // instrument context.
            event is SltpToggleEvent -> analytics.track(
                "SLTPtoggle_tapped",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "SLTPtoggle",
                    "action" to "tapped",
                    "screen_name" to "chart settings",
                    "event" to event.isEnabled.toString()
                )
            )

            // The lines type sets both the event name and the object; for example, TP gives
            // TPpanel_tapped with object TPpanel. Both whens list TP and SL without an else.
            event is OrderPanelEvent.PanelToggle -> analytics.track(
                when (event.linesType) {
                    PanelLinesType.TP -> "TPpanel_tapped"
                    PanelLinesType.SL -> "SLpanel_tapped"
                },
                mutableMapOf(
                    "context" to "instrument",
                    "object" to when (event.linesType) {
                        PanelLinesType.TP -> "TPpanel"
                        PanelLinesType.SL -> "SLpanel"
                    },
                    "action" to "tapped",
                    "screen_name" to "chart instrument"
                )
            )

            // Closing the panel sends one fixed event.
            event is OrderPanelEvent.ClosePanel -> analytics.track(
                "closePanel_tapped",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "closePanel",
                    "action" to "tapped",
                    "screen_name" to "chart instrument"
                )
            )

            // One settings tap sends two events in order: first the tap itself on the chart
            // screen, then a view of the edit dialog. isPosition true gives screen edit position
            // and dialog position; false gives order for both.
            event is OrderPanelEvent.SettingsIconPanel -> {
                val screenName = when (event.isPosition) {
                    true -> "edit position"
                    false -> "order"
                }

                val linesType = when (event.isPosition) {
                    true -> "position"
                    false -> "order"
                }

                analytics.track(
                    "settingsIconPanel_tapped",
                    mutableMapOf(
                        "context" to "instrument",
                        "object" to "settingsIconPanel",
                        "action" to "tapped",
                        "screen_name" to "chart instrument"
                    )
                )

                analytics.track(
                    "screen_view",
                    mutableMapOf(
                        "context" to "instrument",
                        "object" to "editPositionOrderDialog",
                        "action" to "viewed",
                        "screen_name" to screenName,
                        "dialog" to linesType
                    )
                )
            }

            event is SltpEvent.LineTap -> analytics.track(
                "lineSLTP_tapped",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "lineSLTP",
                    "action" to "tapped",
                    "screen_name" to "chart instrument"
                )
            )

            // The two checks are independent, so one event can send nothing, either event, or
            // both, with the unit change first. Screen and dialog names follow the same isPosition
            // rule as the settings tap.
            event is OrderPanelEvent.SltpUnitChange -> {
                val screenName = when (event.isPosition) {
                    true -> "edit position"
                    false -> "order"
                }

                val linesType = when (event.isPosition) {
                    true -> "position"
                    false -> "order"
                }

                when {
                    // The unit key holds the name of the unit the event carries.
                    event.isUnitChanged -> analytics.track(
                        "changeSLTPunit_tapped",
                        mutableMapOf(
                            "context" to "instrument",
                            "object" to "changeSLTPunit",
                            "action" to "tapped",
                            "screen_name" to screenName,
                            "dialog" to linesType,
                            "unit" to event.unit.name
                        )
                    )
                }

                when {
                    // Reports that the slider was used to set a value; the value itself is not
                    // sent.
                    event.isSliderUsed -> analytics.track(
                        "SLTPsliderValue_tapped",
                        mutableMapOf(
                            "context" to "instrument",
                            "object" to "SLTPsliderValue",
                            "action" to "tapped",
                            "screen_name" to screenName,
                            "dialog" to linesType
                        )
                    )
                }
            }

            // Only a message that is neither null nor blank counts as an invalid price, so null,
            // "" or "   " sends nothing. The level is fixed to TP.
            event is SltpEvent.TakeProfitPriceInput -> if (!event.errorMessage.isNullOrBlank()) {
                analytics.track(
                    "SLTPinvalidPriceToast_viewed",
                    mutableMapOf(
                        "context" to "instrument",
                        "object" to "SLTPinvalidPriceToast",
                        "action" to "viewed",
                        "screen_name" to "chart instrument",
                        "level" to "TP"
                    )
                )
            }

            // The stop-loss input follows the same rule, with level SL.
            event is SltpEvent.StopLossPriceInput -> if (!event.errorMessage.isNullOrBlank()) {
                analytics.track(
                    "SLTPinvalidPriceToast_viewed",
                    mutableMapOf(
                        "context" to "instrument",
                        "object" to "SLTPinvalidPriceToast",
                        "action" to "viewed",
                        "screen_name" to "chart instrument",
                        "level" to "SL"
                    )
                )
            }

            // Empty text sends nothing. Otherwise isRemoved picks the set toast or the removed
            // toast, so at most one of the two is sent, and isTakeProfit gives level TP, else SL.
            event is SltpEvent.LevelChanged -> {
                when {
                    event.text.isNotEmpty() && !event.isRemoved -> analytics.track(
                        "SLTPsetToast_viewed",
                        mutableMapOf(
                            "context" to "instrument",
                            "object" to "SLTPsetToast",
                            "action" to "viewed",
                            "screen_name" to "chart instrument",
                            "level" to if (event.isTakeProfit) "TP" else "SL"
                        )
                    )
                }

                when {
                    event.text.isNotEmpty() && event.isRemoved -> analytics.track(
                        "SLTPremovedToast_viewed",
                        mutableMapOf(
                            "context" to "instrument",
                            "object" to "SLTPremovedToast",
                            "action" to "viewed",
                            "screen_name" to "chart instrument",
                            "level" to if (event.isTakeProfit) "TP" else "SL"
                        )
                    )
                }
            }

            // The SLTP loader view is sent for every Loading event, with no level.
            event is SltpEvent.Loading -> analytics.track(
                "SLTPloader_viewed",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "SLTPloader",
                    "action" to "viewed",
                    "screen_name" to "chart instrument"
                )
            )

            // isPosition chooses the screen name: close position or close order.
            event is OneClickInformerEvent -> analytics.track(
                "OneClickInformer_viewed",
                mutableMapOf(
                    "context" to "instrument",
                    "object" to "OneClickInformer",
                    "action" to "viewed",
                    "screen_name" to when {
                        event.isPosition -> "close position"
                        else -> "close order"
                    }
                )
            )
        }
    }
}
