/*
 * Takes a list of Uris, converts it to an array, and hands it to the ValueCallback stored in the
 * view's field, then clears that field.
 */
package com;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.livechatinc.inappchat.ChatWindowViewImpl;

import java.util.List;

public final class ChatFileChooserCallback implements ValueObserver {
    public final ChatWindowViewImpl view;

    public ChatFileChooserCallback(ChatWindowViewImpl chatWindowViewImpl) {
        this.view = chatWindowViewImpl;
    }

    @Override
    public final void onChanged(Object value) {
        // The value must be a List of Uri. Any other type fails on the cast or when the array is
        // filled.
        List list = (List) value;
        ValueCallback valueCallback = this.view.e;
        if (valueCallback != null) {
            valueCallback.onReceiveValue((Uri[]) list.toArray(new Uri[0]));
            // Clearing the field means the callback receives at most one result per assignment. If
            // the field is already null, the list is dropped.
            this.view.e = null;
        }
    }
}
