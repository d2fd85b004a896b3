/*
 * Composable lambda that shows DateRangeFilterComponents.FilterPanel with the PeriodFilter options
 * from DealContract.f.a.b, the current selection from viewModel.x and a remembered callback. The
 * callback is an ActionCallback5 built from filterSink and closedFlow and reused across passes
 * until either of them changes.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClosedFilterSheetContent implements j21
{
    public final DealContract viewModel;

    public final EventHandler2<UiAction> filterSink;

    public final yU1<Boolean> closedFlow;

    public ClosedFilterSheetContent(final DealContract viewModel, final EventHandler2<? super UiAction> filterSink, final yU1<Boolean> closedFlow) {
        this.viewModel = viewModel;
        this.filterSink = (EventHandler2<UiAction>)filterSink;
        this.closedFlow = closedFlow;
    }

    @Override
    public final Object invoke(final Object scope, final Object composerArg, final Object changed) {
        final YE sheetContent = (YE) scope;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // When the flag test matches and the composer is skipping, the body is jumped over and
        // nothing is read from the view model; Unit is returned either way.
        if ((((Number) changed).intValue() & 0x11) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            DealContract.f.a_4.getClass();
            final Db2<PeriodFilter> closedFilterOptions = DealContract.f.a.b;
            final PeriodFilter selected = this.viewModel.x;
            // The replace group wraps only the remember step, so the cached callback sits in the
            // same slot each pass.
            composer.startReplaceGroup(-1633490746);
            final EventHandler2<UiAction> sink = this.filterSink;
            final boolean sinkChanged = composer.changed(sink);
            final yU1<Boolean> closed = this.closedFlow;
            // Plain | calls composer.changed for both inputs on every pass, keeping each recorded
            // value current; a change to either rebuilds the callback.
            final boolean anyChanged = sinkChanged | composer.changed(closed);
            Object cached = composer.rememberedValue();
            if (anyChanged || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new ActionCallback5(2, sink, closed);
                composer.updateRememberedValue(cached);
            }
            final Function1 function1 = (Function1)cached;
            composer.endReplaceGroup();
            DateRangeFilterComponents.FilterPanel(com.pellaza.pa.markets.R.string.app_positions_list_closed_filter_bottomsheet_title, closedFilterOptions, selected, false, true, function1, composer, 27696);
        }
        return Unit.INSTANCE;
    }
}
