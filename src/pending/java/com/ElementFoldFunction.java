/*
 * Two-argument function with two unrelated modes chosen by kind. Kind 0 turns a possibly null
 * Timestamp into either Boolean.FALSE or a two-element list holding its start and its end, the end
 * wrapped in PackedLong. Any other kind combines coroutine context elements and keeps the first
 * ContextMarker it finds.
 */
package com;

import androidx.datastore.preferences.protobuf.Timestamp;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ElementFoldFunction implements Function2 {

    public final int kind;

    public ElementFoldFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ListScope listScope = (ListScope) obj;
                Timestamp timestamp = (Timestamp) obj2;
                long none = Timestamp.NONE;
                // Null and the NONE sentinel are both treated as absent, so FALSE is returned
                // instead of a list.
                if (timestamp == null || Timestamp.isSame(timestamp.packed, none)) {
                    return Boolean.FALSE;
                }
                Object[] parts = new Object[2];
                parts[0] = Timestamp.start(timestamp.packed);
                parts[1] = new PackedLong(Timestamp.end(timestamp.packed));
                return ListBuilder.listOf(parts);
            }
            default: {
                ContextMarker marker = (ContextMarker) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // While marker is null, an element that is a ContextMarker is returned in its
                // place. Once marker is non-null it is returned unchanged, so across repeated
                // calls the first match wins.
                if (marker == null) {
                    if (element instanceof ContextMarker) {
                        return (ContextMarker) element;
                    }
                    return null;
                }
                return marker;
            }
        }
    }
}
