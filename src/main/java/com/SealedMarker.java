/*
 * Abstract base class with no members, serving as a common supertype.
 */
package com;

public abstract class SealedMarker {
}
