/*
 * Storage keyed by a long offset together with a target object.
 */
package com;

public interface SlotStore {

   SlotPool.Slot acquire(long offset, Object target);

   void put(long offset, Object target, Object value);

   void remove(long offset, Object target);
}
