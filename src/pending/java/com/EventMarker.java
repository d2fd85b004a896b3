/*
 * An interface extending MarkerBase that adds no members of its own.
 */
package com;

public interface EventMarker extends MarkerBase {
}
