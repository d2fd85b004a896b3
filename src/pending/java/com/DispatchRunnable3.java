/*
 * run() chooses its action from kind and casts target to the type that action expects, so a
 * mismatched target throws ClassCastException. Kind 0 hides a chat window view, kind 1 calls a
 * stored function, and every other kind increments and logs a video usage counter.
 */
package com;

import androidx.camera.core.Logger;

import com.livechatinc.inappchat.ChatWindowViewImpl;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ChatWindowViewImpl chatWindowViewImpl = (ChatWindowViewImpl) this.target;
                // 8 is View.GONE, so the view is hidden and takes no layout space.
                chatWindowViewImpl.setVisibility(8);
                if (chatWindowViewImpl.g.e != null) {
                    // The follow-up ChatWindowTask of kind 2 is queued on the view only when that
                    // field is non-null.
                    chatWindowViewImpl.post(new ChatWindowTask(2, chatWindowViewImpl));
                    break;
                }
                break;
            case 1:
                ((Function0) this.target).invoke();
                break;
            default:
                VideoUsageControl videoUsageControl = (VideoUsageControl) this.target;
                // incrementAndGet is atomic, so the logged number is the count after this
                // increment.
                Logger.d("VideoUsageControl", "incrementUsage: mVideoUsage = " + videoUsageControl.videoUsage.incrementAndGet());
                break;
        }
    }
}
