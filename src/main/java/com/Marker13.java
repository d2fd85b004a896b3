/*
 * An empty interface with no members; implementing it adds only a type.
 */
package com;

public interface Marker13 {
}
