/*
 * Raw comparator that orders objects by their own compareTo.
 */
package com;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class NaturalOrderComparator implements Comparator {
  @NotNull
  public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

  @Override
  @NotNull
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.INSTANCE;
  }

  @Override
  public final int compare(Object a, Object b) {
    // Both arguments must be mutually Comparable; otherwise the cast or compareTo throws.
    return ((Comparable) a).compareTo((Comparable) b);
  }
}
