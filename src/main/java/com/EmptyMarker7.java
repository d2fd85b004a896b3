/*
 * Empty marker interface declaring no methods for implementing types.
 */
package com;

public interface EmptyMarker7 {}
