/*
 * Ties a cached value holder to Android broadcasts. startListening registers one receiver wrapper
 * with the filter a subclass builds, and stopListening unregisters that same wrapper. Subclasses
 * supply the filter and handle each received intent.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.jetbrains.annotations.NotNull;

public abstract class BroadcastObserver<R> extends CachedValueHolder<R> {
    /**
     * Created once per instance so the object given to unregisterReceiver is the very one that was
     * registered, as Android requires.
     */
    @NotNull
    public final ReceiverWrapper receiver = new ReceiverWrapper((BroadcastObserver<Object>) this);

    public BroadcastObserver(@NotNull Context context, @NotNull ObserverConfig observerConfig) {
        super(context, observerConfig);
    }

    @NotNull
    public abstract IntentFilter createIntentFilter();

    public abstract void onIntentReceived(@NotNull Intent intent);

    @Override
    public final void startListening() {
        Logger2 instance = Logger2.getInstance();
        int tag = LogTags.ID;
        instance.getClass();

        // createIntentFilter is called again on every start, so a subclass can return a fresh
        // filter each time.
        appContext.registerReceiver(receiver, createIntentFilter());
    }

    @Override
    public final void stopListening() {
        Logger2 instance = Logger2.getInstance();
        int tag = LogTags.ID;
        instance.getClass();

        // Android throws IllegalArgumentException if this receiver is not currently registered, so
        // calls must follow a matching start.
        appContext.unregisterReceiver(receiver);
    }
}
