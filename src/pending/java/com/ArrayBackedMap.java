/*
 * Specialization of MapIteratorBase whose iterated element type is the key K.
 */
package com;

public final class ArrayBackedMap<K, V> extends MapIteratorBase<K, V, K> {
   public ArrayBackedMap(TrieNode keySelector, TrieNodeIterator[] entries) {
      super(keySelector, entries);
   }
}
