/*
 * Collection contract whose changes return an UpdatedCollection, either by removing elements that
 * match a predicate or by adding one element.
 */
package com;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface ObservableCollection<E> extends ReadOnlyCollection<E>, Collection, ViewGroupIteratorMarker {
    @NotNull
    UpdatedCollection removeMatching(Predicates.Match predicate);

    @NotNull
    UpdatedCollection plus(Object element);
}
