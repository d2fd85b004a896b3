/*
 * Holds one shared Sentinel instance, EMPTY, usable as a marker value.
 */
package com;

public final class SentinelHolder<R> {
   public static final Sentinel EMPTY = new Sentinel<>();

   public static final class Sentinel<R> {
   }
}
