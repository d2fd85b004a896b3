/*
 * Declares a type that extends Marker6 and adds no members of its own.
 */
package com;

public interface TrackedEvent extends Marker6 {
}
