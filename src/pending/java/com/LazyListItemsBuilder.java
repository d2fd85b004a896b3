/*
 * Lazy-list content block that declares one item per element of items, followed by two single
 * items: a status row and then a footer. Item keys come from KeySelector(7) combined with the
 * list, and content types come from the list. Each item body is an ItemContent that shares the
 * three screen states, the callbacks and onItemAction. The status row also gets showStatus and the
 * footer gets showFooter, so both slots are declared on every call.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyListItemsBuilder implements Function1 {
    public final ListView items;
    public final ScreenState primaryState;
    public final ListCallbacks callbacks;
    public final Function1 onItemAction;
    public final ScreenState secondaryState;
    public final ScreenState tertiaryState;
    public final boolean showStatus;
    public final boolean showFooter;

    public LazyListItemsBuilder(ListView items, ScreenState primaryState, ListCallbacks callbacks, Function1 onItemAction, ScreenState secondaryState, ScreenState tertiaryState, boolean showStatus, boolean showFooter) {
        this.items = items;
        this.primaryState = primaryState;
        this.callbacks = callbacks;
        this.onItemAction = onItemAction;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.showStatus = showStatus;
        this.showFooter = showFooter;
    }

    @Override
    public final Object invoke(Object obj) {
        ListScope scope = (ListScope) obj;
        KeySelector keySelector = new KeySelector(7);
        List items = this.items;
        // The size is read once here; a list with 0 elements still gets the status and footer
        // items.
        int size = items.size();
        ListContentKt.ItemKey itemKey = new ListContentKt.ItemKey(keySelector, items);
        ListContentKt.ItemType itemType = new ListContentKt.ItemType(items);
        ScreenState primaryState = this.primaryState;
        ListCallbacks callbacks = this.callbacks;
        Function1 onItemAction = this.onItemAction;
        ScreenState secondaryState = this.secondaryState;
        ScreenState tertiaryState = this.tertiaryState;
        ListContentKt.ItemContent itemContent = new ListContentKt.ItemContent(items, primaryState, callbacks, onItemAction, secondaryState, tertiaryState);
        // Each composable lambda uses a fixed key so Compose can match it to the same lambda
        // across recompositions.
        scope.items(size, itemKey, itemType, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
        ListContentKt.StatusItem statusItem = new ListContentKt.StatusItem(primaryState, secondaryState, tertiaryState, this.showStatus);
        // Mask 3 sets the first two bits, so the two null arguments, key and content type, take
        // their default values.
        ListScope.itemWithDefaults(scope, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1491939860, true, statusItem), 3);
        ListContentKt.FooterItem footerItem = new ListContentKt.FooterItem(callbacks, primaryState, secondaryState, tertiaryState, this.showFooter, onItemAction);
        ListScope.itemWithDefaults(scope, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-551008043, true, footerItem), 3);
        return Unit.INSTANCE;
    }
}
