/*
 * List interface with a SubList view that maps indices onto a source list without copying: element
 * i is read from the source at fromIndex + i. The range is checked against the source size at
 * construction.
 */
package com;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ListView<E> extends List<E>, Collection<E>, ViewGroupIteratorMarker {
    final class SubList<E> extends BaseList<E> implements ListView<E> {
        @NotNull
        public final SourceList source;
        public final int fromIndex;
        public final int length;

        public SubList(@NotNull SourceList source, int fromIndex, int toIndex) {
            super(0);
            this.source = source;
            this.fromIndex = fromIndex;
            IndexChecks.checkRange(fromIndex, toIndex, source.size());
            length = toIndex - fromIndex;
        }

        @Override
        public final int getSize() {
            return length;
        }

        @Override
        public final E get(int index) {
            IndexChecks.checkIndex(index, length);
            int sourceIndex = fromIndex + index;
            return (E) source.get(sourceIndex);
        }

        @Override
        public final List subList(int from, int to) {
            IndexChecks.checkRange(from, to, length);
            int start = this.fromIndex;
            // A nested sublist offsets into the same source instead of wrapping this view.
            // Example: a view at fromIndex 2 given subList(1, 3) covers source indices 3 up to 5,
            // exclusive.
            return new ListView.SubList<>(source, from + start, start + to);
        }
    }
}
