/*
 * Empty generic class that exists only to implement the Marker and Token2 interfaces.
 */
package com;

public final class TypedMarker<T, S> implements Marker, Token2 {
}
