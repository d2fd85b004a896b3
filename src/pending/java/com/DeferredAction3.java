/*
 * Zero-argument action whose behaviour depends on kind. Kind 0 sets a Boolean state to true and
 * then gives the callback a BooleanSetter over that same state. Any other kind passes each
 * occupied element of a set, stored as parallel element and metadata arrays, to a consumer. target
 * and state are cast according to kind, so the constructor arguments must match the chosen branch.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction3 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object state;

    public DeferredAction3(int kind, Object target, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 callback = (Function1) this.target;
                androidx.compose.runtime.MutableState mutableStateHolder = (androidx.compose.runtime.MutableState) this.state;
                mutableStateHolder.setValue(Boolean.TRUE);
                callback.invoke(new BooleanSetter(mutableStateHolder, 0));
                return Unit.INSTANCE;
            default:
                HashedSet set = (ObjectSet) this.target;
                ObjectConsumer objectConsumer = (ObjectConsumer) this.state;
                Object[] keyTable = set.elements;
                long[] metaTable = set.metadata;
                // With a metadata array of length one or less, lastGroup is negative and nothing
                // is visited.
                int lastGroup = metaTable.length - 2;
                if (lastGroup < 0) {
                    return Unit.INSTANCE;
                }
                // Walks the metadata words eight slots at a time and hands every occupied slot to the consumer.
                int group = 0;
                while (true) {
                    long word = metaTable[group];
                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                        // slots is 8 for every group before the last and 7 for the last one: when
                        // group equals lastGroup the difference is 0, its complement is -1, and
                        // the unsigned shift yields 1.
                        int slots = 8 - ((~(group - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            // A byte below 128 marks an occupied slot. The word moves right one
                            // byte per slot, and group 2, slot 3 maps to element index 19.
                            if ((255 & word) < 128) {
                                objectConsumer.accept(keyTable[(group << 3) + slot]);
                            }
                            word >>= 8;
                        }
                        if (slots != 8) {
                            return Unit.INSTANCE;
                        }
                    }
                    if (group == lastGroup) {
                        return Unit.INSTANCE;
                    }
                    group++;
                }
        }
    }
}
