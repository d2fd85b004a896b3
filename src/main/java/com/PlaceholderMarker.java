/*
 * Empty final class with no fields or methods, so it carries no state.
 */
package com;

public final class PlaceholderMarker {
}
