/*
 * Thin static wrappers over two platform calls: finding a text-run cursor position with a
 * TextPaint, and clearing a NotificationManager's notification delegate by setting it to null.
 */
package com;

import android.app.NotificationManager;
import android.text.TextPaint;

public final class ApiHelper {
    public static int findTextRunEnd(TextPaint textPaint, CharSequence text, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, 2);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
