/*
 * Adds emoji processing to an EditText by wrapping its key listener and input connection and by
 * switching its text watcher on or off. initFromAttributes reads the enabled flag from styled
 * attributes and applies it through setEmojiEnabled. That method first detaches any pending
 * EmojiCompat init callback, then changes state and, when turning on, reprocesses the text already
 * in the view.
 */
package com;

import androidx.emoji2.viewsintegration.EmojiTextWatcher;
import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.annotation.NonNull;

public final class EmojiEditTextHelper {
    @NonNull
    public final EditTextWatcherHolder mEmojiHelper;
    @NonNull
    public final EditText mEmojiTextView;

    public EmojiEditTextHelper(@NonNull EditText editText) {
        this.mEmojiTextView = editText;
        this.mEmojiHelper = new EditTextWatcherHolder(editText);
    }

    // Number key listeners and already wrapped listeners are returned unchanged.
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        this.mEmojiHelper.helper.getClass();
        if (!(keyListener instanceof EmojiKeyListener)) {
            if (keyListener == null) {
                return null;
            }
            // A null listener stays null, so a view with no key listener still gets none.
            return keyListener instanceof NumberKeyListener ? keyListener : new EmojiKeyListener(keyListener);
        }
        return keyListener;
    }

    public final void initFromAttributes(AttributeSet attributeSet, int i) {
        // A default style resource of 0 means only the attribute set and the default style
        // attribute supply values.
        TypedArray obtainStyledAttributes = this.mEmojiTextView.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.textViewAttrs, i, 0);
        boolean z = true;
        try {
            // Index 14 of the styleable array is read as a boolean; when it is absent, emoji stays
            // enabled.
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            // Recycled in finally so the typed array is released even if reading throws.
            obtainStyledAttributes.recycle();
        }
        setEmojiEnabled(z);
    }

    public final EmojiInputConnection createInputConnection(InputConnection inputConnection, @NonNull EditorInfo editorInfo) {
        EmojiInputConnection emojiInputConnection;
        EditTextWatcherHolder editTextWatcherHolder = this.mEmojiHelper;
        // A null connection gives null, and an existing EmojiInputConnection is returned as is, so
        // wrapping twice never nests.
        if (inputConnection == null) {
            editTextWatcherHolder.getClass();
            emojiInputConnection = null;
        } else {
            EditTextWatcherHolder.EditTextDelegate editTextDelegate = editTextWatcherHolder.helper;
            editTextDelegate.getClass();
            emojiInputConnection = inputConnection instanceof EmojiInputConnection ? (EmojiInputConnection) inputConnection : new EmojiInputConnection(editTextDelegate.editText, inputConnection, editorInfo);
        }
        return emojiInputConnection;
    }

    public final void setEmojiEnabled(boolean z) {
        EmojiTextWatcher watcher = this.mEmojiHelper.helper.watcher;
        // Does nothing when the requested state already holds, so repeated calls are cheap.
        if (watcher.enabled != z) {
            if (watcher.initCallback != null) {
                androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
                EmojiTextWatcher.InitCallback callback = watcher.initCallback;
                emojiCompat.getClass();
                Checks.checkNotNull(callback, "initCallback cannot be null");
                // The callback list is changed only under the write lock, which is released in
                // finally even if removal throws.
                emojiCompat.a.writeLock().lock();
                try {
                    emojiCompat.b.remove(callback);
                } finally {
                    emojiCompat.a.writeLock().unlock();
                }
            }
            watcher.enabled = z;
            if (z) {
                // Text typed before enabling is processed too, not only new input.
                EmojiTextWatcher.processText(watcher.editText, androidx.emoji2.text.EmojiCompat.get().c());
            }
        }
    }
}
