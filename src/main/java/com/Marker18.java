/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package com;

public interface Marker18 {
}
