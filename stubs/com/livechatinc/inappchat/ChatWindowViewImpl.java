// Stand-in for the LiveChat chat window (com.livechatinc.inappchat, which no registry here serves): the real
// view is a web view that loads the chat of the configured licence. This one is an empty frame: it sets up
// nothing and loads no chat, so the chat screen opens, shows an empty page and goes back as the app's code says.
package com.livechatinc.inappchat;

import android.content.Context;
import android.widget.FrameLayout;

public class ChatWindowViewImpl extends FrameLayout {
    public ChatWindowViewImpl(Context context) {
        super(context);
    }

    /** Sets the window up for [context] (the stand-in has no chat page to set up). */
    public void b(Context context) {
    }
}
