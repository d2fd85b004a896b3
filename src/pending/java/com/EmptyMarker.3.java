package com;

/**
 * This class has no state and no behaviour.
 */
public final class EmptyMarker {}
