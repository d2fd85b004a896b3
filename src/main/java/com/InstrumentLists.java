package com;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Markets tab's loaded list (FolderPositionsContent's content) for the recovered Kotlin body, which passes the Composer
 * explicitly: the written FolderList over the state, the rows' quotes (the tab's RowQuotes; the demo markets hand their
 * quotes and helper), the tab's event sink and the insets. The tracker and the screen's contexts are not used by it.
 */
public final class InstrumentLists {
    private InstrumentLists() {
    }

    public static void instrumentListContent(MarketsState state, Object callbacks, Function1<MarketsAction, Unit> onEvent,
            PaddingValues insets, String title, String subtitle, boolean isLoading, String sourceId, Object actions,
            Composer composer, int changed) {
        MarketsBlockKt.FolderList(state, callbacks, onEvent, insets, composer, 0);
    }
}
