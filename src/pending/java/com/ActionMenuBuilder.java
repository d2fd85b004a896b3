/*
 * Semantics lambda that writes the customActions entry for the grid item at index. The item gets
 * two labelled actions when it is the grid's first visible item, or when the visible item taken
 * from the layout info by CollectionsKt.P has that index. Any other item gets an empty list.
 */
package com;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ActionMenuBuilder extends kotlin.jvm.internal.Lambda implements Function1 {
    public final LazyGridState gridState;
    public final int index;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final String firstLabel;
    public final String secondLabel;

    public ActionMenuBuilder(LazyGridState lazyGridState, int i, kotlinx.coroutines.CoroutineScope coroutineScope2, String str, String str2) {
        super(1);
        this.gridState = lazyGridState;
        this.index = i;
        this.scope = coroutineScope2;
        this.firstLabel = str;
        this.secondLabel = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        List asList;
        ScopeHolder scopeHolder = (ScopeHolder) obj;
        LazyGridState lazyGridState = this.gridState;
        // The first-visible check comes first, so the layout info is read only when that check
        // fails.
        if (lazyGridState.getFirstVisibleIndex() != this.index) {
            VisibleItem visibleItem = (VisibleItem) CollectionsKt.P(lazyGridState.getLayoutInfo().getVisibleItems());
            // A null result, or one with another index, still writes the key: an empty list
            // replaces any actions set earlier for this node.
            if (visibleItem == null || visibleItem.getIndex() != this.index) {
                asList = EmptyList.INSTANCE;
                KProperty<Object>[] properties = BundleWriter.properties;
                SemanticsKey key = SemanticsKeys.customActions;
                KProperty<Object> property = BundleWriter.properties[28];
                scopeHolder.set(key, asList);
                return Unit.INSTANCE;
            }
        }
        float spacing = MenuDefaults.spacing;
        // The actions are built in a fixed order, firstLabel with ScrollAction and then
        // secondLabel with StartJobIfConnected, and both share the grid state and the coroutine
        // scope.
        asList = Arrays.asList(new CustomAction(this.firstLabel, new ScrollAction(lazyGridState, this.scope)), new CustomAction(this.secondLabel, new StartJobIfConnected(lazyGridState, this.scope)));
        KProperty<Object>[] properties2 = BundleWriter.properties;
        SemanticsKey key2 = SemanticsKeys.customActions;
        KProperty<Object> property2 = BundleWriter.properties[28];
        scopeHolder.set(key2, asList);
        return Unit.INSTANCE;
    }
}
