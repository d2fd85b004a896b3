/*
 * A read-only list contract in which each edit operation (remove, insert, append, filter, replace)
 * returns an ImmutableList2 as its result. builder returns a ListEditor for making several edits
 * together.
 */
package com;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface ImmutableList2<E> extends ReadOnlyList<E>, Collection, ViewGroupIteratorMarker
{
    @NotNull
    ImmutableList2<E> removeAt(final int index);
    
    @NotNull
    ImmutableList2<E> insert(final int index, final E element);
    
    @NotNull
    ImmutableList2<E> append(final E element);
    
    @NotNull
    ImmutableList2<E> appendAll(@NotNull final Collection<? extends E> elements);
    
    @NotNull
    ListEditor builder();
    
    /**
     * Declared with the raw ImmutableList2 type, so callers lose the element type and must cast
     * the result.
     */
    @NotNull
    ImmutableList2 filterBy(@NotNull final DispatchFunction1 predicate);
    
    @NotNull
    ImmutableList2<E> without(final E element);
    
    @NotNull
    ImmutableList2<E> withoutAll(@NotNull final Collection<? extends E> elements);
    
    @NotNull
    ImmutableList2<E> replace(final int index, final E element);
}
