/*
 * Marks a read-only list type and gives a sublist view that reads through to a backing list at an
 * offset instead of holding its own elements.
 */
package com;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReadOnlyList2<E> extends List<E>, Collection<E>, ViewGroupIteratorMarker {

    final class SubList<E> extends AbstractListBase<E> implements ReadOnlyList2<E> {

        @NotNull
        public final ReadOnlyList2<E> list;
        public final int fromIndex;
        public final int size;

        @Override
        public final int getSize() {
            return this.size;
        }

        @Override
        public final E get(int index) {
            // The index is checked against the view's size, not the backing list's, and only then
            // shifted by fromIndex.
            DecimalParser.checkElementIndex(index, this.size);
            return this.list.get(this.fromIndex + index);
        }

        @Override
        public final List subList(int from, int to) {
            DecimalParser.checkRangeIndexes(from, to, this.size);
            ReadOnlyList2 source = this.list;
            int start = this.fromIndex;
            // Example: a view starting at 3 asked for subList(1, 4) becomes a view over backing
            // indexes 4 to 7 (exclusive) of the same source, so nested views do not stack.
            return new SubList<>(source, start + from, start + to);
        }

        public SubList(@NotNull ReadOnlyList2<? extends E> list, int fromIndex, int toIndex) {
            super(0);
            this.list = (ReadOnlyList2<E>) list;
            this.fromIndex = fromIndex;
            // The range is checked against the backing list's size once, at creation.
            DecimalParser.checkRangeIndexes(fromIndex, toIndex, list.size());
            // Size is fixed here, so the view keeps this length even if the backing list's size
            // later changes.
            this.size = toIndex - fromIndex;
        }
    }
}
