/*
 * Click listener whose kind decides how the stored target is treated. Kind 0 treats the target as
 * a chat window: it shows d, hides a, b and c, and asks the window's reloader to reload. Any other
 * kind passes the target and the clicked view to the static a.a.
 */
package com;

import android.view.View;

import com.livechatinc.inappchat.ChatWindowViewImpl;

public final class WindowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WindowClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The reloader's own chat window is the one updated, not the target cast here.
                ChatReloader chatReloader = ((ChatWindowViewImpl) obj).g;
                ChatWindowViewImpl chatWindowViewImpl = chatReloader.chatWindow;
                // The views change only while the window still has a context, but the reload runs
                // either way.
                if (chatWindowViewImpl.getContext() != null) {
                    chatWindowViewImpl.d.setVisibility(0);
                    chatWindowViewImpl.a.setVisibility(8);
                    chatWindowViewImpl.b.setVisibility(8);
                    chatWindowViewImpl.c.setVisibility(8);
                }
                chatReloader.reload();
                return;
            default:
                // A target that is not of the expected type for its kind fails with a
                // ClassCastException.
                com.ixrevan.sns.internal.features.presentation.intro.a.a((com.ixrevan.sns.internal.features.presentation.intro.a) obj, view);
                return;
        }
    }
}
