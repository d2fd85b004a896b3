/*
 * Implements the index-selection callback as a listener that ignores every index.
 */
package com;

public final class NoOpIntListener implements IntListener {
    @Override
    public final void onIndexSelected(int index) {
    }
}
