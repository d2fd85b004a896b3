/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com;

public abstract class BaseMarker {
}
