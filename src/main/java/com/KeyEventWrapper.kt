/*
 * Wraps a KeyEvent so that equality, hashing and text all follow the wrapped event.
 */
package com

import android.view.KeyEvent

/**
 * This class wraps a [KeyEvent].
 */
class KeyEventWrapper(val keyEvent: KeyEvent) {
    override fun equals(other: Any?): Boolean {
        if (other is KeyEventWrapper) {
            return other.keyEvent == keyEvent
        }
        // Any other type, including null, is unequal.
        return false
    }

    override fun hashCode(): Int {
        return keyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$keyEvent)"
    }
}
