package com;

/**
 * Declares no fields or methods beyond those of Object.
 */
public final class EmptyMarker {}
