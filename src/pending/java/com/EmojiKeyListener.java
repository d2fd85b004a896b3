/*
 * Wraps another KeyListener so that delete and forward-delete presses first go to
 * androidx.emoji2.text.f.a, with a different flag for each key. When that call reports the key
 * handled, meta state is adjusted and the wrapped listener is skipped. Every other key and
 * callback goes straight to the wrapped listener.
 */
package com;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener mKeyListener;
    public final EmojiKeyState mState;

    public EmojiKeyListener(KeyListener keyListener) {
        EmojiKeyState emojiKeyState = new EmojiKeyState();
        this.mKeyListener = keyListener;
        this.mState = emojiKeyState;
    }

    /**
     * Meta-state and input-type calls pass through unchanged, so apart from the two delete keys
     * the wrapper acts exactly like the listener it holds.
     */
    @Override // android.text.method.KeyListener
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.mKeyListener.clearMetaKeyState(view, editable, i);
    }

    @Override // android.text.method.KeyListener
    public final int getInputType() {
        return this.mKeyListener.getInputType();
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        // Stays false for any other key code, so those keys always reach the wrapped listener.
        boolean handled;
        // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL
        if (i != 67) {
            if (i != 112) {
                handled = false;
            } else {
                handled = androidx.emoji2.text.f.a(editable, keyEvent, true);
            }
        } else {
            handled = androidx.emoji2.text.f.a(editable, keyEvent, false);
        }
        // adjustMetaAfterKeypress resets one-shot meta states, such as a released Shift, as a
        // normal key handler would after a keypress. Returning true keeps the wrapped listener
        // from handling the same press.
        if (handled) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        // Delete presses that were not handled fall back to the wrapped listener as well.
        return this.mKeyListener.onKeyDown(view, editable, i, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.mKeyListener.onKeyOther(view, editable, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.mKeyListener.onKeyUp(view, editable, i, keyEvent);
    }

    public static final class EmojiKeyState {
    }
}
