/*
 * Marker interface that extends BaseMarker and declares no members of its own.
 */
package com;

public interface Marker4 extends BaseMarker {}
