/*
 * Declares an empty interface with no methods to implement.
 */
package com;

public interface Marker7 {
}
