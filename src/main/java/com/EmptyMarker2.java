/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com;

public final class EmptyMarker2 {
}
