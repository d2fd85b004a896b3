/*
 * Exposes a range marker, an active flag and a length.
 */
package com;

public interface SelectionSource {
    EventMarker getRange();
    boolean isActive();
    int getLength();
}
