package com;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity as soon as its context is available (before onCreate).
 */
public final class InjectOnContextAvailable implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public InjectOnContextAvailable(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
