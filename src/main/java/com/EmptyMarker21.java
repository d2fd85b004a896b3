/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com;

public interface EmptyMarker21 {
}
