/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package com;

public interface CompatMarker {
}
