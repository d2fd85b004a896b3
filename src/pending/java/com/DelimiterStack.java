/*
 * Combines several ItemMatcher processors for one delimiter character, each registered for a
 * different minimum run length. addProcessor keeps the list ordered by descending count.
 * compareItems and applyItem hand off to the first processor whose count fits the given length,
 * and fall back to the largest one. getCount reports the smallest registered count, and both
 * getKind and getMode report the delimiter.
 */
package com;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public final class DelimiterStack implements ItemMatcher {
    /**
     * Smallest count among the processors; it changes only when a new processor is appended at the
     * end, and it is 0 while none is registered.
     */
    public int minimumLength = 0;
    public final LinkedList<ItemMatcher> processors = new LinkedList<>();
    public final char delimiter;

    public DelimiterStack(char delimiter) {
        this.delimiter = delimiter;
    }

    @Override // com.ItemMatcher
    public final int compareItems(DelimiterRun closer, DelimiterRun openerInfo) {
        int length = closer.length;
        LinkedList<ItemMatcher> linkedList = this.processors;
        Iterator<ItemMatcher> iterator = linkedList.iterator();
        ItemMatcher last;
        // Processors are scanned from the largest count down. With counts 3 and 1, a closer of
        // length 2 picks 1, length 5 picks 3, and length 0 matches none and falls back to the
        // first, 3. With no processors, getFirst throws NoSuchElementException.
        while (true) {
            if (iterator.hasNext()) {
                ItemMatcher next = iterator.next();
                if (next.getCount() <= length) {
                    last = next;
                    break;
                }
            } else {
                last = linkedList.getFirst();
                break;
            }
        }
        return last.compareItems(closer, openerInfo);
    }

    /**
     * Uses the same selection as compareItems, but with the length argument instead of a closer's
     * length.
     */
    @Override // com.ItemMatcher
    public final void applyItem(InlineNode inlineNode, InlineNode inlineNode2, int length) {
        LinkedList<ItemMatcher> linkedList = this.processors;
        Iterator<ItemMatcher> iterator = linkedList.iterator();
        ItemMatcher last;
        while (true) {
            if (iterator.hasNext()) {
                ItemMatcher next = iterator.next();
                if (next.getCount() <= length) {
                    last = next;
                    break;
                }
            } else {
                last = linkedList.getFirst();
                break;
            }
        }
        last.applyItem(inlineNode, inlineNode2, length);
    }

    @Override // com.ItemMatcher
    public final char getKind() {
        return this.delimiter;
    }

    @Override // com.ItemMatcher
    public final int getCount() {
        return this.minimumLength;
    }

    @Override // com.ItemMatcher
    public final char getMode() {
        return this.delimiter;
    }

    public final void addProcessor(ItemMatcher processor) {
        int count = processor.getCount();
        LinkedList<ItemMatcher> linkedList = this.processors;
        // Inserting 2 into [3, 1] steps past 3; on reaching 1 the cursor moves back so add places
        // the new processor before 1, giving [3, 2, 1]. An equal count is rejected with
        // IllegalArgumentException and the list is left unchanged.
        ListIterator<ItemMatcher> listIterator = linkedList.listIterator();
        while (listIterator.hasNext()) {
            int otherCount = listIterator.next().getCount();
            if (count > otherCount) {
                listIterator.previous();
                listIterator.add(processor);
                return;
            } else if (count == otherCount) {
                throw new IllegalArgumentException("Cannot add two delimiter processors for char '" + this.delimiter + "' and minimum length " + count);
            }
        }
        linkedList.add(processor);
        this.minimumLength = count;
    }
}
