/*
 * Declares two callbacks: one reports dismissal, the other receives a Uri.
 */
package com;

import android.net.Uri;

public interface LoadCallbacks {
    void onDismissed();
    void onUriReceived(Uri uri);
}
