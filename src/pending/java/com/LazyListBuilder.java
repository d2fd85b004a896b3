/*
 * Builds a lazy list by registering one item per list entry with the scope, each drawn by a list
 * item composable.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListBuilder implements Function1 {
    public final Provider items;
    public final Provider selectedItems;
    public final Function1 onItemClick;
    public final Function2 itemContent;

    public LazyListBuilder(Provider items, Provider selectedItems, Function1 onItemClick, Function2 itemContent) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.onItemClick = onItemClick;
        this.itemContent = itemContent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a ComposerScope, or the cast throws.
        ComposerScope scope = (ComposerScope) obj;
        ItemKeyProvider keyProvider = new ItemKeyProvider(0);
        List list = this.items;
        // Registers the item count together with a key lookup, a content-type lookup and a tracked
        // composable lambda with a fixed key that draws each item with selection state, click
        // handler and content.
        scope.items(list.size(), new ItemLookup(keyProvider, list), new EmptyItemLookup(list), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802480018, true, new ListItemContent(list, this.selectedItems, this.onItemClick, this.itemContent)));
        return Unit.INSTANCE;
    }
}
