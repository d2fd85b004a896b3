package com;

/**
 * Marker type with no state or behaviour.
 */
public final class EmptyMarker {}
