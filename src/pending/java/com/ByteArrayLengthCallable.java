/*
 * Callable that reports the byte count of its source, fetching the bytes when call runs rather
 * than at construction.
 */
package com;

import java.util.concurrent.Callable;

public final class ByteArrayLengthCallable implements Callable {

   public final ByteData.Source source;

   public ByteArrayLengthCallable(ByteData.Source source) {
      this.source = source;
   }

   @Override
   public final Object call() throws Exception {
      return this.source.getBytes().length;
   }
}
