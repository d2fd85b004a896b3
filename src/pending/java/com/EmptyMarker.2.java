package com;

/**
 * Empty marker type.
 */
public final class EmptyMarker {}
