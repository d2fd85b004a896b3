/*
 * A one-argument callback whose work depends on an integer kind, with three untyped slots whose
 * meaning depends on that kind. Kind 0 treats its argument as a composer scope and adds a block of
 * list items built from a mapper, an accessor and a composable item lambda. Any other kind treats
 * its argument as a data store and sends a price edit event to a handler.
 */
package com;

import androidx.datastore.core.DataStore;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemsAction implements Function1 {
    public final int kind;
    public final Object items;
    public final Object scope;
    public final Object extra;

    public ListItemsAction(Object items, Object scope, Object extra, int kind) {
        this.kind = kind;
        this.items = items;
        this.scope = scope;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                {
                    // For kind 0 the slots must hold a List, a SnapshotStateList and a
                    // ComposableLambda; a mismatch throws ClassCastException.
                    List items = (List) this.items;
                    SnapshotStateList itemsState = (SnapshotStateList) this.scope;
                    androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.extra;
                    ComposerScope composerScope = (ComposerScope) arg;
                    KeyGenerator keyGenerator = new KeyGenerator(2);
                    // The count is read from the list at call time and passed to items() together
                    // with the mapper and accessor over the same list.
                    int size = items.size();
                    ListItemMapper mapper = new ListItemMapper(keyGenerator, items);
                    ItemAccessor accessor = new ItemAccessor(items);
                    ItemsLambda itemsLambda = new ItemsLambda(items, itemsState, content);
                    composerScope.items(size, mapper, accessor, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802480018, true, itemsLambda));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every kind other than 0 uses these casts, so the slots must hold a handler,
                    // a value type and a loaded instrument state.
                    EventHandler2 handler = (EventHandler2) this.items;
                    TpSlValueType valueType = (TpSlValueType) this.scope;
                    InstrumentState.Loaded events = (InstrumentState.Loaded) this.extra;
                    DataStore store = (DataStore) arg;
                    // The editable argument is the inverse of the loaded state's readOnly, e.g. a
                    // read-only state sends false.
                    handler.onEvent(new TpSlEditEvent.PriceEditEvent(store, valueType, false, !events.state.readOnly, 24));
                    return Unit.INSTANCE;
                }
        }
    }
}
