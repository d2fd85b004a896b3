/*
 * Holds two objects whose meaning depends on the interface in use. As a StateSaver, first is
 * called as a Function2 and second as a Function1. As an ItemsSource, items come from first and
 * second is read as a composition. The three-argument constructor stores the source and a new
 * ItemsBinding.
 */
package com;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposedItemsProvider implements ItemsSource, StateSaver {
    public final Object first;
    public final Object second;

    public ComposedItemsProvider(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object save(StateSaveScope scope, Object value) {
        return ((Function2) first).invoke(scope, value);
    }

    @Override
    public Object restore(Object value) {
        return ((Function1) second).invoke(value);
    }

    @Override
    public List items(Integer index) {
        List<SourceItem> list = ((ItemsSource) first).items(null);
        androidx.compose.runtime.i composition = (androidx.compose.runtime.i) this.second;
        int groupIndex = composition.v;
        // A negative v returns first's list as is; otherwise that list and the fromGroup result
        // are passed to CollectionsKt.T.
        if (groupIndex < 0) {
            return list;
        }
        return CollectionsKt.T(list, SourceItems.fromGroup(composition, index, groupIndex, composition.F(groupIndex, composition.b)));
    }

    public ComposedItemsProvider(BaseItemsSource source, ItemsConfig config, ItemsListener listener) {
        ItemsBinding binding = new ItemsBinding<>(config, listener, new ItemsBindingOptions());
        this.first = source;
        second = binding;
    }
}
