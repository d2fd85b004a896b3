/*
 * An Application base class that calls SplitCompat.install on itself as soon as the base context
 * is attached.
 */
package com;

import android.app.Application;
import android.content.Context;
import com.google.android.play.core.splitcompat.SplitCompat;

public class SplitCompatApplication extends Application {
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        SplitCompat.install(this);
    }
}
