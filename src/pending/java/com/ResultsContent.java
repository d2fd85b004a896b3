/*
 * Stores the arguments for PositionsSheets.OpenPnlSummary and, each time it is invoked with a
 * composer, calls it with those values. invoke ignores the change flags it receives and passes
 * updateChangedFlags(1) instead, so the summary gets the same flags on every call.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultsContent implements Function2 {
    public final List accounts;
    public final boolean isLoading;
    public final EventHandler2 onActionClick;
    public final List tabs;
    public final PnlSummaryModel.Tab selectedTab;
    public final FolderMap selectedTabUnit;
    public final PnlSummaryModel.SelectionListener selectionListener;

    public ResultsContent(List accounts, List tabs, PnlSummaryModel.Tab selectedTab, FolderMap selectedTabUnit, PnlSummaryModel.SelectionListener selectionListener, boolean isLoading, EventHandler2 onActionClick, int flags) {
        this.accounts = accounts;
        this.tabs = tabs;
        this.selectedTab = selectedTab;
        this.selectedTabUnit = selectedTabUnit;
        this.selectionListener = selectionListener;
        this.isLoading = isLoading;
        this.onActionClick = onActionClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument is cast to Composer, so invoking this with any other type throws a
        // ClassCastException.
        PositionsSheets.OpenPnlSummary(accounts, tabs, selectedTab, selectedTabUnit, selectionListener, isLoading, onActionClick, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
