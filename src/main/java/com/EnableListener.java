/*
 * Callback that receives a single boolean each time an enabled state changes.
 */
package com;

public interface EnableListener {
    void onEnabledChanged(boolean enabled);
}
