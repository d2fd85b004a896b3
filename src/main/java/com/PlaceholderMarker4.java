/*
 * Empty final class with no fields, methods or behaviour.
 */
package com;

public final class PlaceholderMarker4 {}
