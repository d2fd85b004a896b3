/*
 * Listener marked with ListenerMarker that receives visibility changes as a boolean.
 */
package com;

@ListenerMarker
public interface VisibilityListener {
    void setVisible(boolean visible);
}
