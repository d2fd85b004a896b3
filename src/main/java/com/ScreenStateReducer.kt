/*
 * Reduces chart panel actions for one instrument into a ReducerResult that holds the next
 * InstrumentState and, where relevant, an ImageEffectEvent and a ChartPanelCommand. Most branches
 * require the Loaded state and return a copy with one field changed, plus an effect that describes
 * the change. Chart events are turned into effects and, for price alert taps, a command, without
 * touching state. Lifecycle actions pass state through unchanged. Because the when is an
 * expression with no else, every ChartPanelAction subtype needs its own branch.
 */
package com

import com.ChartLoadAction.Load as ReadyEvent
import com.ChartPanelAction.BadgeActiveChangedEvent
import com.ChartPanelAction.BadgeEnabledChangedEvent
import com.ChartPanelAction.BadgeVisibilityChangedEvent
import com.ChartPanelAction.ChartEventReceived
import com.ChartPanelAction.ChartUpdateEvent
import com.ChartPanelAction.ClearEvent
import com.ChartPanelAction.DismissEvent
import com.ChartPanelAction.PauseEvent
import com.ChartPanelAction.ResetEvent
import com.ChartPanelAction.ResumeEvent
import com.ChartPanelAction.StartEvent
import com.ChartPanelAction.StopEvent
import com.ChartPanelAction.StyleUpdateEvent
import com.ChartPanelAction.ToggleFlagEvent
import com.ChartPanelCommand as ScreenCommand

class ScreenStateReducer : Reducer<InstrumentState, ChartPanelAction, TradeAction, InstrumentEffect> {
    override fun reduce(state: InstrumentState, command: ChartPanelAction): ReducerResult<InstrumentState, TradeAction, InstrumentEffect> {
        return when (command) {
            is ChartUpdateEvent -> {
                // Most events are only valid in Loaded; any other state makes check
                // throw IllegalStateException.
                check(state is InstrumentState.Loaded)
                val oldJobState = state.job as? InstrumentState.Loaded.JobEvent.Active
                val newState = state.copy(selectedItem = command.item)
                // When the job isn't Active, the effect reports PriceDirectionOptions.Default as
                // the previous options instead of failing.
                val oldState = oldJobState?.options ?: PriceDirectionOptions.Default
                ReducerResult(newState, ImageEffectEvent.ItemSelected(oldState, command.item))
            }
            is StyleUpdateEvent -> {
                check(state is InstrumentState.Loaded)
                val newState = state.copy(style = command.style)
                ReducerResult(newState, ImageEffectEvent.FailedEvent(command.style))
            }

            is ToggleFlagEvent -> {
                check(state is InstrumentState.Loaded)
                // Inverts rather than sets, so two toggles in a row restore the original flag.
                val newState = state.copy(flag = !state.flag)
                ReducerResult(newState)
            }
            is ClearEvent -> {
                // There is no Loaded check, so clearing is accepted in any state and leaves state
                // unchanged.
                ReducerResult(state, ImageEffectEvent.ClearedEvent.instance)
            }

            is ChartEventReceived -> {
                // The inner event shadows the outer one. Chart events not listed here, and
                // OrderLineTapped when it is disabled, produce no effect (null).
                val event = when (val event = command.event) {
                    is ChartEvent.OrdersList -> ImageEffectEvent.ItemsLoaded(event.items)
                    is ChartEvent.OrderLineTapped -> {
                        if (event.enabled) ImageEffectEvent.ConfigUpdated(event.config, true, false)
                        else null
                    }
                    is ChartEvent.EditStatusToNone -> ImageEffectEvent.ConfigUpdated(null, false, false)
                    is ChartEvent.TradingLineCheckmarkTapped -> ImageEffectEvent.TimestampedValue(event.timestamp, event.amount, event.label)
                    is ChartEvent.TradingLineDeleteTapped -> ImageEffectEvent.TimestampedValue(event.timestamp, null, event.label)
                    // Matched by equality rather than by type check.
                    ChartEvent.OrderLineRemove -> ImageEffectEvent.IdleEvent.instance
                    else -> null
                }

                // Shadows the incoming action. Only PriceAlertLineTap yields a command, and it
                // gets no effect from the map above because it falls to else.
                val command = when (command.event) {
                    is ChartEvent.PriceAlertLineTap -> ScreenCommand.Default
                    else -> null
                }

                // State is passed through as it is, so chart events are handled even before
                // Loaded.
                ReducerResult(state, event, command)
            }

            is BadgeEnabledChangedEvent -> {
                check(state is InstrumentState.Loaded)
                val oldState = state.badge
                // isActive stays true only if it was already true and the badge stays enabled.
                // Disabling forces it to false, and enabling again does not restore it: true and
                // disabled gives false, and a later enable leaves it false.
                val newState = state.copy(badge = oldState.copy(
                    isEnabled = command.enabled,
                    isActive = oldState.isActive && command.enabled,
                ))
                ReducerResult(newState, ImageEffectEvent.EnabledChanged(command.enabled))
            }
            is BadgeVisibilityChangedEvent -> {
                check(state is InstrumentState.Loaded)
                val oldState = state.badge
                val newState = state.copy(badge = oldState.copy(visible = command.visible))
                ReducerResult(newState, ImageEffectEvent.VisibilityChanged(command.visible))
            }
            is BadgeActiveChangedEvent -> {
                check(state is InstrumentState.Loaded)
                val oldState = state.badge
                val newState = state.copy(badge = oldState.copy(active = command.active))
                ReducerResult(newState, ImageEffectEvent.ActiveChanged(command.active))
            }

            is ChartPanelAction.AlertsUpdated -> {
                check(state is InstrumentState.Loaded)
                val oldState = state.job as? InstrumentState.Loaded.JobEvent.Active
                // Alerts are stored only in an Active job, which keeps its flag and options. For
                // any other job the incoming items are dropped.
                val alertsState = if (oldState != null) InstrumentState.Loaded.JobEvent.Active(
                    flag = oldState.flag,
                    options = oldState.options,
                    alerts = command.items
                ) else state.job

                val newState = state.copy(job = alertsState)
                ReducerResult(newState)
            }

            is ReadyEvent,
            is PauseEvent,
            is ResumeEvent,
            is StartEvent,
            is StopEvent,
            is ResetEvent,
            is DismissEvent -> ReducerResult(state)
        }
    }
}
