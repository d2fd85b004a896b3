/*
 * Wraps a failure raised while a pausable composition was being applied, keeping the operation
 * list, composition, slot table and an index for context. Its message is built on demand: a
 * sequence produced by LastOperationsProducer is collected into a list, trimmed to its final ten
 * entries and joined one per line under a header.
 */
package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PausableCompositionException extends Exception {
    @NotNull
    public final OperationList<Object> lastOperations;
    @NotNull
    public final Composition composition;
    @NotNull
    public final SlotTable slotTable;
    public final int index;

    public PausableCompositionException(@NotNull OperationList lastOperations, @NotNull Composition composition, @NotNull SlotTable slotTable, int i, Exception exc) {
        super(exc);
        this.lastOperations = lastOperations;
        this.composition = composition;
        this.slotTable = slotTable;
        this.index = i;
    }

    @Override
    public final String getMessage() {
        StringBuilder sb = new StringBuilder("\n            |Exception while applying pausable composition. Last 10 operations:\n            |");
        // A fresh producer is iterated on every getMessage call, so the message is rebuilt each
        // time it is read.
        SequenceBuilderIterator iterator = SequenceBuilders.iterator(new LastOperationsProducer(this, null));
        List operations;
        // Collects the sequence, with shortcuts for the empty and single-element cases that avoid
        // allocating an ArrayList.
        if (!iterator.hasNext()) {
            operations = EmptyList.INSTANCE;
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                operations = Collections.singletonList(first);
            } else {
                ArrayList all = new ArrayList<>();
                all.add(first);
                while (iterator.hasNext()) {
                    all.add(iterator.next());
                }
                operations = all;
            }
        }
        // Keep only the last 10 operations.
        int size = operations.size();
        List lastTen;
        // With ten or fewer operations the whole list is kept; otherwise only the tail is copied,
        // so for example 25 operations keep indexes 15 through 24.
        if (10 >= size) {
            lastTen = CollectionsKt.f0(operations);
        } else {
            ArrayList tail = new ArrayList<>(10);
            // Random-access lists are copied by index; other lists start a list iterator at size -
            // 10, which avoids positional gets that would each walk from the start.
            if (operations instanceof RandomAccess) {
                for (int i = size - 10; i < size; i++) {
                    tail.add(operations.get(i));
                }
            } else {
                Iterator listIterator = operations.listIterator(size - 10);
                while (listIterator.hasNext()) {
                    tail.add(listIterator.next());
                }
            }
            lastTen = tail;
        }
        // The kept entries are joined with a newline between each pair and appended after the
        // header.
        return kotlin.text.b.c(sb.append(CollectionsKt.N(lastTen, "\n", null, null, null, 62))
                .append("\n            ").toString());
    }
}
