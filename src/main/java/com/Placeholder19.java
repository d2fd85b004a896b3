/*
 * Declares an empty interface that has no methods to implement or call.
 */
package com;

public interface Placeholder19 {}
