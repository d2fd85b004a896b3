/*
 * Wraps an InputConnection so that committed rich content reaches the callback dispatcher before
 * the wrapped connection.
 */
package com;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitInputConnection
        extends InputConnectionWrapper {
    public final ActivityCallbackDispatcher callback;

    public ContentCommitInputConnection(InputConnection connection, ActivityCallbackDispatcher callback) {
        super(connection, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int eventFlags, Bundle type) {
        // The content info is wrapped only when it is non-null and the API level is 25 or higher;
        // otherwise the callback receives null.
        InputContentInfoWrapper metadata =
                (contentInfo != null && Build.VERSION.SDK_INT >= 25)
                        ? new InputContentInfoWrapper(new InputContentInfoWrapper.Impl(contentInfo))
                        : null;
        // A true result means the callback handled the content; otherwise the wrapped connection's
        // commitContent runs.
        if (this.callback.onCommitContent(metadata, eventFlags, type)) {
            return true;
        }
        return super.commitContent(contentInfo, eventFlags, type);
    }
}
