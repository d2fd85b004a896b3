package com;

/**
 * Carries no state or behaviour; only its type is used.
 */
public final class EmptyMarker {
}
