/*
 * Packs several unrelated one-argument callbacks into one Function1. kind picks the branch, target
 * is the captured object and arg is the call argument, and each branch casts both to the types it
 * expects. Kinds 0 to 5 send a toggle event, place measured items, wrap a DataStore for a
 * consumer, fill analytics parameters, store a text layout input and forward a converted value.
 * Any other kind reads a cached transaction list. If target or arg has a runtime type that does
 * not match its kind, the cast fails with ClassCastException.
 */
package com;

import androidx.datastore.core.DataStore;
import androidx.compose.ui.text.TextLayoutInput;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction implements Function1 {
    public final int kind;

    public final Object target;

    public DispatchingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                SettingsRouter confirmActivationInformationScope = (SettingsRouter) target;
                // Unboxing a null arg throws NullPointerException.
                boolean enabled = (Boolean) arg;
                confirmActivationInformationScope.handle(new ToggleEvent(enabled));
                return Unit.INSTANCE;
            }

            case 1: {
                ArrayList measurables = (ArrayList) target;
                androidx.compose.ui.layout.Placeable.PlacementScope measureResult = (androidx.compose.ui.layout.Placeable.PlacementScope) arg;
                int N = measurables.size();
                for (int i = 0; i < N; i++) {
                    PlaceableInfo measurable = (PlaceableInfo) measurables.get(i);
                    List<androidx.compose.ui.layout.Placeable> placeables = measurable.placeables;
                    boolean reverseLayout = measurable.reversed;
                    int offsetPosition;
                    int offset;
                    // Integer.MIN_VALUE marks an item whose position() has not run yet, and the
                    // check is given that message before the positions array is read.
                    if (measurable.position == Integer.MIN_VALUE) {
                        PreconditionChecks.check("position() should be called first");
                    }
                    int size = placeables.size();
                    for (int j = 0; j < size; j++) {
                        androidx.compose.ui.layout.Placeable placeable = placeables.get(j);
                        // positions hold an (x, y) pair per placeable
                        int i2mainAxisPositions = 2 * j;
                        offsetPosition = measurable.positions[i2mainAxisPositions];
                        offset = measurable.positions[i2mainAxisPositions + 1];
                        // x goes into the high 32 bits and y, masked to stop sign extension, into
                        // the low 32. For x = 3 and y = -1 the long is 0x00000003FFFFFFFF, which
                        // is then combined with the item's own offset.
                        long crossAxisPosition = IntOffsetValue.of(((long) offsetPosition << 32) | ((long) offset & 0xffffffffL), measurable.offset);
                        // Reversed items go through the first placement call and all others
                        // through the second.
                        if (reverseLayout) {
                            androidx.compose.ui.layout.Placeable.PlacementScope.H(measureResult, placeable, crossAxisPosition);
                        } else {
                            androidx.compose.ui.layout.Placeable.PlacementScope.B(measureResult, placeable, crossAxisPosition);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Function1Consumer consumer = (Function1Consumer) target;
                DataStore store = (DataStore) arg;
                consumer.accept(new StoreHolder(store));
                return Unit.INSTANCE;
            }

            case 3: {
                com.dorledor.data.trading.model.order.PendingOrderResponse unconfirmedOrder = (com.dorledor.data.trading.model.order.PendingOrderResponse) target;
                AnalyticsParams $this$sendEvent = (AnalyticsParams) arg;
                $this$sendEvent.put("screen", "chart_ai");
                $this$sendEvent.put("action", "order_created");
                // The order id is written straight into the params map instead of going through
                // put.
                $this$sendEvent.params.put("order_id", unconfirmedOrder.id);
                return Unit.INSTANCE;
            }

            case 4: {
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) target;
                TextLayoutInput input = (TextLayoutInput) arg;
                state.setValue(input);
                return Unit.INSTANCE;
            }

            case 5: {
                Function2 function2 = (Function2) target;
                ValueConverter converter = Checks.converter;
                Holder holder = (Holder) arg;
                // Passes two values: the holder's current state value, and the holder's value
                // after it has gone through the shared converter from Checks.
                function2.invoke(((StateHolder4) holder.state).getValue(), converter.convert.invoke(holder.value));
                return Unit.INSTANCE;
            }
        }
        PurseRepository cacheRepository = (PurseRepository) target;
        Object cached = cacheRepository.cache.map.get(arg);
        // A missing key and a cached value of another type both yield null instead of a list.
        TransactionListResponse dtoOrEmpty = cached instanceof TransactionListResponse ? (TransactionListResponse) cached : null;
        return dtoOrEmpty != null ? dtoOrEmpty.items : null;
    }
}
