/*
 * Map that caches its hash code; each override here that changes contents resets the cache before
 * passing the call to BaseMap.
 */
package com;

public final class CachingMap<K, V> extends BaseMap<K, V> {
   /**
    * Zero means the hash has not been computed, so a map whose real hash is zero recomputes it on
    * every hashCode call.
    */
   public int cachedHash;

   @Override
   public final void clear() {
      this.cachedHash = 0;
      super.clear();
   }

   @Override
   public final void putAll(SourceMap<? extends K, ? extends V> source) {
      this.cachedHash = 0;
      super.putAll(source);
   }

   @Override
   public final int hashCode() {
      if (this.cachedHash == 0) {
         this.cachedHash = super.hashCode();
      }

      return this.cachedHash;
   }

   @Override
   public final V setValueAt(int index, V value) {
      this.cachedHash = 0;

      return super.setValueAt(index, value);
   }

   @Override
   public final V removeAt(int index) {
      this.cachedHash = 0;
      return super.removeAt(index);
   }

   @Override
   public final V put(K key, V value) {
      this.cachedHash = 0;
      return super.put(key, value);
   }
}
