/*
 * Waits for the first resume of a lifecycle, then schedules the EmojiCompatInitializer's task on
 * the main thread after a delay. The observer removes itself right after that.
 */
package com;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class EmojiInitObserver implements DefaultLifecycleObserver {
    public final androidx.lifecycle.Lifecycle lifecycle;

    public EmojiInitObserver(EmojiCompatInitializer emojiCompatInitializer, androidx.lifecycle.Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(@NonNull LifecycleOwner owner) {
        (Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new EmojiCompatInitializer.c(), 500L);
        // The observer is passed to the lifecycle's c immediately after the post, within this same
        // callback.
        this.lifecycle.c(this);
    }
}
