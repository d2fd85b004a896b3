/*
 * Size resolver that ignores the request and always returns its fixed size; equality and hashing
 * depend on that size alone.
 */
package com

import freeze.coil.size.Size

class RealSizeResolver(
   val size: Size
): SizeResolver {

   override fun resolveSize(request: SizeRequest): Any {
      return size
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is RealSizeResolver && size == other.size
   }

   override fun hashCode(): Int {
      return size.hashCode()
   }

   override fun toString(): String {
      return "RealSizeResolver(size=$size)"
   }
}
