/*
 * Maps the upper 32 bits of a packed long through a given integer function and keeps the lower 32
 * bits as they are. The result is returned as a new PackedInt.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class PackedIntMapper extends kotlin.jvm.internal.Lambda implements Function1 {
   public final Function1<Integer, Integer> mapper;

   public PackedIntMapper(Function1<? super Integer, Integer> mapper) {
      super(1);
      this.mapper = (Function1<Integer, Integer>) mapper;
   }

   @Override
   public final Object invoke(Object value) {
      long packed = ((PackedInt) value).value;
      // The arithmetic shift keeps the sign of the upper half. For example, packed
      // 0x0000000500000007 gives 5, and with a mapper x+1 the result is 0x0000000600000007.
      Integer high = (int) (packed >> 32);
      // Replace the upper 32 bits with the mapped value, keep the lower 32 bits
      long result = (long) ((Number) this.mapper.invoke(high)).intValue() << 32 | 0xffffffffL & (int) (packed & 0xffffffffL);
      return new PackedInt(result);
   }
}
