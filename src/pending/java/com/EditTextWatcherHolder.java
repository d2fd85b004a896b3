/*
 * Wires an EditText so an EditTextChangeWatcher sees its text changes and a process-wide
 * WatcherEditableFactory builds its editable content. Constructing the holder creates an
 * EditTextDelegate, which registers the watcher and then installs the factory, creating it at most
 * once under a lock.
 */
package com;

import android.widget.EditText;

import androidx.annotation.NonNull;

public final class EditTextWatcherHolder {
    public final EditTextDelegate helper;

    public static class ViewHelperBase {}

    public static final class EditTextDelegate extends ViewHelperBase {
        public final EditText editText;
        public final EditTextChangeWatcher watcher;

        public EditTextDelegate(@NonNull EditText editText) {
            this.editText = editText;
            EditTextChangeWatcher changeWatcher = new EditTextChangeWatcher(editText);
            this.watcher = changeWatcher;
            editText.addTextChangedListener(changeWatcher);
            // The outer null check skips the lock once the factory exists; the inner check stops
            // two threads from both creating it.
            if (WatcherEditableFactory.instance == null) {
                synchronized (WatcherEditableFactory.LOCK) {
                    if (WatcherEditableFactory.instance == null) {
                        WatcherEditableFactory factory = new WatcherEditableFactory();
                        try {
                            // The class is looked up without initializing it, and any Throwable is
                            // swallowed, so the factory is still published even when the lookup
                            // fails.
                            WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                    WatcherEditableFactory.class.getClassLoader());
                        } catch (Throwable ignored) {
                        }
                        WatcherEditableFactory.instance = factory;
                    }
                }
            }
            editText.setEditableFactory(WatcherEditableFactory.instance);
        }
    }

    public EditTextWatcherHolder(@NonNull EditText editText) {
        this.helper = new EditTextDelegate(editText);
    }
}
