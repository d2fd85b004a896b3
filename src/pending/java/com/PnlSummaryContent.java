/*
 * Fills a list scope with a summary screen's items: a keyed header, one row for each entry of the
 * chart state provider, and a keyed bottom spacer. The constructor captures chart, axis, tooltip,
 * style and layout values. invoke hands each section's composable lambda only the subset it needs,
 * so a value reaches only the sections given it.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PnlSummaryContent implements Function1 {
    public final DealContract.Layout layout;
    /**
     * Mutable state handed only to the bottom spacer content.
     */
    public final androidx.compose.runtime.MutableState spacing;
    /**
     * Its size sets how many rows are emitted, and it is shared with both per-index mappers and
     * with the row content.
     */
    public final Provider chartState;
    public final List series;
    public final DealContract.XAxis xAxis;
    public final FolderMap yAxis;
    public final DealContract.Tooltip tooltip;
    public final boolean animated;
    public final EventHandler2 theme;
    public final float strokeWidth;
    public final float cornerRadius;
    public final LabelStyle labelStyle;

    public PnlSummaryContent(Provider chartState, List series, DealContract.XAxis xAxis, FolderMap yAxis, DealContract.Tooltip tooltip, boolean animated, EventHandler2 theme, float strokeWidth, float cornerRadius, LabelStyle labelStyle, DealContract.Layout layout, androidx.compose.runtime.MutableState spacing) {
        super();
        this.chartState = chartState;
        this.series = series;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.tooltip = tooltip;
        this.animated = animated;
        this.theme = theme;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.labelStyle = labelStyle;
        this.layout = layout;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p1) {
        // Builds the list in order: the summary header, one item per position, then a bottom
        // spacer.
        androidx.compose.runtime.internal.ComposableLambda pnlSumContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(883404344, true, new OpenPnlListContent(this.chartState, this.series, this.xAxis, this.yAxis, this.tooltip, this.animated, this.theme));
        // The fixed string key gives the header a stable identity in the list.
        ComposerScope.addItem$default(((ComposerScope)p1), "pnl_sum", null, pnlSumContent, 2);
        ((ComposerScope)p1).items(this.chartState.size(), new IndexedItemMapper(new ActionIdExtractor(), this.chartState), new NullItemKeyMapper(this.chartState), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2039820996, true, new PositionListItemContent(this.chartState, this.yAxis, this.strokeWidth, this.cornerRadius, this.labelStyle, this.theme, this.layout)));
        // Added after the rows, so it is the last item; it receives the layout and the spacing
        // state.
        ComposerScope.addItem$default(((ComposerScope)p1), "bottom spacer", null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1249155359, true, new StopLevelSpacerContent(this.layout, this.spacing)), 2);
        return Unit.INSTANCE;
    }
}
