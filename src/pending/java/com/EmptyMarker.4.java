package com;

/**
 * A marker type with no state.
 */
public final class EmptyMarker {}
