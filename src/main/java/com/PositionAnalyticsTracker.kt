/*
 * Turns UI effects from position screen transitions into analytics calls and ignores the old and
 * new states entirely. Each effect goes through a chain of type or equality checks. The first
 * check that matches sends its events to the analytics tracker and returns, so the order of the
 * checks decides which branch handles an effect. Most branches send one fixed event name with a
 * map of context, object, action and screen name, plus extra fields such as info, field, unit or
 * level. An effect that matches no check sends nothing, unless it is a StringKeyHolder, which
 * reaches the last event.
 */
package com

import com.PositionEvent.LeaveDialogShown as OnSaveReviewViewed
import com.PositionEvent.LevelSettingsChanged as ChartSettings
import com.PositionEvent.OneClickDialogShown
import com.PositionEvent.OneClickInformerShown
import com.PositionEvent.SelectTab as PositionScreenShown
import com.PositionEvent.ShowStopLossInfo as StopLossInfoShown
import com.SingletonImpl.INSTANCE as SingletonImpl
import com.PositionEvent.StopLossLongTapped
import com.PositionEvent.TakeProfitLongTapped
import com.PositionEvent.VolumeLongTapped

/**
 * Keeps no state between calls, and analytics is its only collaborator, so each call depends only
 * on the effect passed in.
 */
class PositionAnalyticsTracker(val analytics: AnalyticsTracker) : TransitionListener<PositionState, UiEvent4> {
    override fun onTransition(effect: UiEvent4, old: PositionState, new: PositionState) {
        if (effect is PositionScreenShown) {
            // The when is used as an expression, so it must cover every PositionScreen value;
            // adding a new screen value will not compile until it gets a pair here.
            val (screenObject, screenName) = when (effect.screen) {
                PositionScreen.EDIT -> "editPositionScreen" to "edit position"
                PositionScreen.PARTIALLY_CLOSE -> "partiallyClosePositionScreen" to "partially close position"
            }
            analytics.track(
                "screen_view",
                mutableMapOf("context" to "positions", "object" to screenObject, "action" to "viewed", "screen_name" to screenName)
            )
            return
        }
        // This check compares by equality, not type, so only the SingletonImpl object itself
        // reports the take profit info dialog; StopLossInfoShown below is matched the same way.
        if (effect == SingletonImpl) {
            analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "positions", "object" to "infoDialog", "action" to "viewed",
                    "screen_name" to "info edit position", "info" to "take profit"
                )
            )
            return
        }
        if (effect == StopLossInfoShown) {
            analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "positions", "object" to "infoDialog", "action" to "viewed",
                    "screen_name" to "info edit position", "info" to "stop loss"
                )
            )
            return
        }
        if (effect is PositionEvent.CloseDialogShown) {
            // The enabled flag picks the dialog: true reports the partially close dialog and false
            // the full close dialog.
            val (dialogObject, screenName) = if (effect.enabled) {
                "partiallyClosePositionDialog" to "partially close position"
            } else {
                "closePositionDialog" to "close position"
            }
            analytics.track(
                "screen_view",
                mutableMapOf("context" to "positions", "object" to dialogObject, "action" to "viewed", "screen_name" to screenName)
            )
            return
        }
        if (effect is OneClickDialogShown) {
            // For example, isPartialClose true gives the screen name "partially close position",
            // and false gives "edit position".
            val screenName = if (effect.isPartialClose) "partially close position" else "edit position"
            analytics.track(
                "screen_view",
                mutableMapOf("context" to "positions", "object" to "oneClickDialog", "action" to "viewed", "screen_name" to screenName)
            )
            return
        }
        if (effect is VolumeLongTapped) {
            analytics.track(
                "longTap_tapped",
                mutableMapOf(
                    "context" to "positions", "object" to "longTap", "action" to "tapped",
                    "screen_name" to "partially close position", "field" to "volume"
                )
            )
            return
        }
        if (effect is TakeProfitLongTapped) {
            analytics.track(
                "longTap_tapped",
                mutableMapOf(
                    "context" to "positions", "object" to "longTap", "action" to "tapped",
                    "screen_name" to "edit position", "field" to "TP"
                )
            )
            return
        }
        if (effect is StopLossLongTapped) {
            analytics.track(
                "longTap_tapped",
                mutableMapOf(
                    "context" to "positions", "object" to "longTap", "action" to "tapped",
                    "screen_name" to "edit position", "field" to "SL"
                )
            )
            return
        }
        // showAxis and showGrid are checked independently, so one effect can send no event, one
        // event or both; with both set it sends the unit change first and then the slider value
        // event.
        if (effect is ChartSettings) {
            if (effect.showAxis) {
                // The unit field carries the name of the effect's config as it stands.
                analytics.track(
                    "changeSLTPunit_tapped",
                    mutableMapOf(
                        "context" to "positions", "object" to "changeSLTPunit", "action" to "tapped",
                        "screen_name" to "edit position", "dialog" to "position", "unit" to effect.config.name
                    )
                )
            }
            if (effect.showGrid) {
                analytics.track(
                    "SLTPsliderValue_tapped",
                    mutableMapOf(
                        "context" to "positions", "object" to "SLTPsliderValue", "action" to "tapped",
                        "screen_name" to "edit position", "dialog" to "position"
                    )
                )
            }
            return
        }
        if (effect is OnSaveReviewViewed) {
            analytics.track(
                "screen_view",
                mutableMapOf(
                    "context" to "positions", "object" to "unsaved\u0421hangesDialog", "action" to "viewed",
                    "screen_name" to "unsaved changes confirm"
                )
            )
            return
        }
        if (effect is OneClickInformerShown) {
            analytics.track(
                "OneClickInformer_viewed",
                mutableMapOf("context" to "positions", "object" to "OneClickInformer", "action" to "viewed", "screen_name" to "close position")
            )
            return
        }
        // The warning is sent only when the value type is not PRICE; a PRICE value still returns
        // here without tracking anything. This branch reports the SL level, and the next branch
        // reports TP.
        if (effect is UiEvent4.ActionRequest) {
            if (effect.order != TpSlValueType.PRICE) {
                analytics.track(
                    "SLTPlowWarning_viewed",
                    mutableMapOf(
                        "context" to "positions", "object" to "SLTPlowWarning", "action" to "viewed",
                        "screen_name" to "edit position", "dialog" to "position", "level" to "SL"
                    )
                )
            }
            return
        }
        if (effect is UiEvent4.OnShowReviewView) {
            if (effect.request != TpSlValueType.PRICE) {
                analytics.track(
                    "SLTPlowWarning_viewed",
                    mutableMapOf(
                        "context" to "positions", "object" to "SLTPlowWarning", "action" to "viewed",
                        "screen_name" to "edit position", "dialog" to "position", "level" to "TP"
                    )
                )
            }
            return
        }
        // Anything still unmatched is dropped unless it is a StringKeyHolder, which alone sends
        // the toast event; it is the only event here with instrument context instead of positions.
        if (effect !is StringKeyHolder) {
            return
        }
        analytics.track(
            "unsavedChangesToast_viewed",
            mutableMapOf("context" to "instrument", "object" to "unsavedChangesToast", "action" to "viewed", "screen_name" to "chart instrument")
        )
    }
}
