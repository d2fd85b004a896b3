/*
 * Declares an empty interface that other types can implement as a marker.
 */
package com;

public interface Marker14 {
}
