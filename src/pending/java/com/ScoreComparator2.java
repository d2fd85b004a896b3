/*
 * Orders DateBound.Entry objects by their value fields using NullableLongComparator.compare.
 */
package com;

import java.util.Comparator;

public final class ScoreComparator2<T>
      implements Comparator {
   @Override
   public final int compare(Object o1, Object o2) {
      return NullableLongComparator.compare(((DateBound.Entry)o1).value,
            ((DateBound.Entry)o2).value);
   }
}
