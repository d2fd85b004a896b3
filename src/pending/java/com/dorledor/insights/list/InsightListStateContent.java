/*
 * Composable content for the insight list screen. It picks a body from the pagination state, then
 * always adds the category filter overlay. An InsightsHeader state shows InsightsBody with the
 * search state and handler. Loading shows an animated overlay. Error shows an ErrorPanel whose
 * callback is a remembered NavigationAction over the handler. Any other state throws. The
 * overlay's visibility follows isCategoryFilterDialogVisible, and both its callback and its
 * InsightListCategoriesHeader content use the same onEvent handler.
 */
package com.dorledor.insights.list;

import androidx.compose.runtime.Composer;

import com.ComposableContentFunction;
import com.ComposeUtils2;
import com.ContentScope;
import com.ErrorPanel;
import com.EventDispatchFunction;
import com.EventHandler2;
import com.IdeaListContentState;
import com.InsightListState;
import com.NavigationAction;
import com.OverlayContainer;
import com.Overlays;
import com.StringAppendKt;
import com.StringPairLike;
import com.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InsightListStateContent implements ComposableContentFunction {

    public final InsightListState state;
    public final EventHandler2<StringPairLike> onEvent;

    public InsightListStateContent(InsightListState insightListState, EventHandler2<? super StringPairLike> eventHandler2) {
        this.state = insightListState;
        this.onEvent = (EventHandler2<StringPairLike>) eventHandler2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope insightListContentState = (ContentScope) obj;
        Composer pagingSource = (Composer) obj2;
        // The body runs unless bit 16 of the changed flags is set, bit 1 is clear and the composer
        // can skip. For example, 17 always composes.
        if ((((Number) obj3).intValue() & 17) != 16 || !pagingSource.getSkipping()) {
            InsightListState insightListState = this.state;
            IdeaListContentState<UiState> insightsPaginationLceState = insightListState.insightsPaginationLceState;
            // This is the sentinel the composer returns for an empty slot, and both remember
            // checks below compare against it.
            Object loadingSetup = Composer.Companion.getEmpty();
            EventHandler2<StringPairLike> eventHandler2 = this.onEvent;
            if (insightsPaginationLceState instanceof IdeaListContentState.InsightsHeader) {
                // Each branch opens its own replace group key. Switching states therefore replaces
                // the emitted UI instead of reusing another branch's slots.
                pagingSource.startReplaceGroup(-1386708471);
                InsightListDestinationKt.InsightsBody(insightListState.searchState, (IdeaListContentState.InsightsHeader) insightListState.insightsPaginationLceState, this.onEvent, pagingSource, 0);
                pagingSource.endReplaceGroup();
            } else if (insightsPaginationLceState instanceof IdeaListContentState.Loading) {
                pagingSource.startReplaceGroup(-1386699219);
                Overlays.animatedOverlay(null, false, 0L, pagingSource, 0, 7);
                pagingSource.endReplaceGroup();
            } else {
                if (!(insightsPaginationLceState instanceof IdeaListContentState.Error)) {
                    // Only the three known kinds are handled. A new IdeaListContentState kind ends
                    // up here and throws until it is given a branch of its own.
                    throw StringAppendKt.createUnknownStateError(-1386711121, pagingSource);
                }
                pagingSource.startReplaceGroup(-1386696724);
                // This nested group keeps the error callback's remembered slot apart. The
                // NavigationAction is rebuilt only when onEvent changed or the slot is empty.
                pagingSource.startReplaceGroup(5004770);
                boolean changed = pagingSource.changed(this.onEvent);
                EventHandler2<StringPairLike> eventHandler22 = this.onEvent;
                Object rememberedValue = pagingSource.rememberedValue();
                if (changed || rememberedValue == loadingSetup) {
                    rememberedValue = new NavigationAction(eventHandler22, 0);
                    pagingSource.updateRememberedValue(rememberedValue);
                }
                pagingSource.endReplaceGroup();
                ErrorPanel.show((Function0) rememberedValue, null, false, null, pagingSource, 0, 30);
                pagingSource.endReplaceGroup();
            }
            // This part runs after every branch, including Error, so the category overlay is
            // composed whatever the list state is.
            boolean isCategoryFilterDialogVisible = insightListState.isCategoryFilterDialogVisible;
            pagingSource.startReplaceGroup(5004770);
            boolean changed2 = pagingSource.changed(eventHandler2);
            EventHandler2<StringPairLike> eventHandler23 = eventHandler2;
            Object rememberedValue2 = pagingSource.rememberedValue();
            // The overlay's callback follows the same rule: it is rebuilt only when the handler
            // changed or nothing is remembered yet.
            if (changed2 || rememberedValue2 == loadingSetup) {
                rememberedValue2 = new EventDispatchFunction(eventHandler23, 2);
                pagingSource.updateRememberedValue(rememberedValue2);
            }
            pagingSource.endReplaceGroup();
            // The overlay content is a freshly built InsightListCategoriesHeader over the current
            // state and handler, passed through rememberHandlerWithKey with a fixed key.
            OverlayContainer.Overlay(isCategoryFilterDialogVisible, false, 0L, 0L, (Function0) rememberedValue2, ComposeUtils2.rememberHandlerWithKey(867527146, true, new InsightListCategoriesHeader(insightListState, eventHandler2), pagingSource), pagingSource, 196608, 14);
        } else {
            pagingSource.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
