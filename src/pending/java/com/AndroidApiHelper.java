/*
 * Wraps platform calls added in Android 10 (API level 29), each in its own method: setting a
 * RenderNode's bounds, opting a view out of forced dark mode, and starting a video chat service in
 * the foreground.
 */
package com;

import android.app.Notification;
import android.graphics.RenderNode;
import android.view.View;

import com.ixrevan.sns.internal.features.presentation.videoident.service.SNSVideoChatService;

public final class AndroidApiHelper {
    public static void setPosition(
            RenderNode renderNode, int left, int top, int right, int bottom
    ) {
        renderNode.setPosition(left, top, right, bottom);
    }
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
    public static void startForegroundCompat(
            SNSVideoChatService service, Notification notification
    ) {
        service.startForeground(11, notification, 128);
    }
}
