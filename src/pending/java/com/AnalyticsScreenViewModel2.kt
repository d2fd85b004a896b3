/*
 * Builds the store for the funds sheet when the view model is created. The store's first state is
 * the sheet component's current state, and its reducer wraps the given reducer together with the
 * tracker. The store is started in the view model's scope and gets one initial action. The tracker
 * and navigator are exposed unchanged.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

internal class AnalyticsScreenViewModel2(
    savedStateHandle: SavedStateHandle,
    settingLink: ViewStateReducer,
    sheet: FundsSheetComponent,
    analyticsTracker: MoneyWidgetTracker,
    sheetInterface: FundsSheetNavigator,
) : CloseableViewModel() {

    val store: Store<FundsSheetState, FundsSheetAction, FundsSheetAction, FundsSheetEffect, FundsSheetEvent> = run {
        val startingState = sheet.state.value
        // Both saved-state keys must be present; requireNotNull throws during construction if
        // either one is missing.
        analyticsTracker.context = requireNotNull(savedStateHandle.get<String>("key_analytics_context"))
        analyticsTracker.screenName = requireNotNull(
            savedStateHandle
                .get<String>("key_analytics_screen")
        )

        // Combines settingLink with the tracker, whose context and screen name are already set
        // above; the result becomes the store's reducer.
        val orderSettingsProvider =
            TrackingReducer(
                settingLink,
                analyticsTracker
            )

        Store(
            startingState,
            orderSettingsProvider,
            listOf(sheet)
        )
    }.also { viewModelStore ->
        viewModelStore.start(viewModelScope)
        // The first action is dispatched only after start, so it runs within viewModelScope.
        viewModelStore.dispatch(FundsSheetAction.NoneOutcome)
    }

    val analyticsData: MoneyWidgetTracker = analyticsTracker

    val navigator: FundsSheetNavigator = sheetInterface
}
