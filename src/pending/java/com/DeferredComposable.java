/*
 * Holds four call arguments and a set of changed flags, then reruns one of two composables with
 * them when called as a two-argument function. The constructor sets every field once. invoke takes
 * the Composer and a boxed Integer, casts the four stored objects to the chosen composable's
 * parameter types, and forwards them together with the stored flags. The types given at
 * construction must match caseIndex, or the casts in invoke throw ClassCastException.
 */
package com;

import androidx.compose.material3.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * caseIndex picks the composable: 0 is the deferred items, any other value is the instrument
 * specifications.
 */
public final class DeferredComposable implements Function2 {
    public final int caseIndex;
    /**
     * The four Object fields keep the call's arguments in order; their real types depend on
     * caseIndex and are only checked by the casts in invoke.
     */
    public final Object addReplaceTransformation;
    public final Object boundsSyncModifier;
    public final Object usePreferredBounds;
    public final Object stabilityProvider;
    /**
     * Holds the caller's changed flags, not a bounds value; both branches pass it through
     * updateChangedFlags.
     */
    public final int updatePreferredBounds;


    public DeferredComposable(final Object first, final Object second, final Object third, final Object fourth, final int changed, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.addReplaceTransformation = first;
        this.boundsSyncModifier = second;
        this.usePreferredBounds = third;
        this.stabilityProvider = fourth;
        // The changed flags are kept so a recomposition can pass them on.
        this.updatePreferredBounds = changed;
    }


    @Override
    public final Object invoke(final Object object, final Object object1) {
        switch (this.caseIndex) {
            case 0: {
                // Case 0 expects a Function1, a Function0, a ListItem and a ComposableLambda, in
                // field order.
                Function1 itemProvider = (Function1) this.addReplaceTransformation;
                Function0 itemCount = (Function0) this.boundsSyncModifier;
                ListItem item = (ListItem) this.usePreferredBounds;
                androidx.compose.runtime.internal.ComposableLambda onVisible = (androidx.compose.runtime.internal.ComposableLambda) this.stabilityProvider;
                // The Integer argument is unboxed but ignored, so only the stored flags reach the
                // composable.
                final androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) object;
                ((Integer) object1).intValue();
                // OR with 1 forces the call to run again instead of being skipped.
                DeferredItemsKt.DeferredItems(itemProvider, itemCount, item, onVisible, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags((this.updatePreferredBounds | 1)));
                return Unit.INSTANCE;
            }
            default: {
                // Any non-zero case expects two InstrumentState event types, a MarketStatus and an
                // EventHandler2, in field order.
                InstrumentState.Loaded.GroupSelectionEvent handleAction = (InstrumentState.Loaded.GroupSelectionEvent) this.addReplaceTransformation;
                InstrumentState.Loaded.ChartEvent focused = (InstrumentState.Loaded.ChartEvent) this.boundsSyncModifier;
                MarketStatus details = (MarketStatus) this.usePreferredBounds;
                EventHandler2 onVisible = (EventHandler2) this.stabilityProvider;
                final androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) object;
                ((Integer) object1).intValue();
                InstrumentInfoPageKt.InstrumentSpecifications(handleAction, focused, details, onVisible, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags((this.updatePreferredBounds | 1)));
                return Unit.INSTANCE;
            }
        }
    }
}
