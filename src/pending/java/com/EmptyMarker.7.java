package com;

/**
 * Declares no fields or methods, only the implicit constructor.
 */
public final class EmptyMarker {}
