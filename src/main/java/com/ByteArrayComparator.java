/*
 * Orders byte arrays by length first, so shorter arrays sort earlier, then by the first differing
 * byte compared as a signed value.
 */
package com;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
   @Override
   public final int compare(Object o, Object o1) {
      byte[] first = (byte[]) o;
      byte[] second = (byte[]) o1;
      if (first.length != second.length) {
         return first.length - second.length;
      } else {
         for(int i = 0; i < first.length; ++i) {
            byte left = first[i];
            byte right = second[i];
            if (left != right) {
               // Bytes are signed, so 0x80 (-128) sorts before 0x01.
               return left - right;
            }
         }

         return 0;
      }
   }
}
