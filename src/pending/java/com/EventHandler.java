/*
 * Callback that takes an event name and a payload map and sends the event asynchronously. Each
 * call launches a SendEventBlock on a coroutine scope built on the IO background context, then
 * returns Unit at once.
 */
package com;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class EventHandler implements EventCallback {

    @NotNull
    public final Context context;

    @NotNull
    public final EventStore store;

    @NotNull
    public final SuspendAction config;

    @NotNull
    public final CoroutineScopeHolder scope;

    public EventHandler(@NotNull Context context, @NotNull EventStore eventStore, @NotNull SuspendAction suspendAction) {
        this.context = context;
        this.store = eventStore;
        this.config = suspendAction;
        DispatcherRef dispatcher = DispatcherRegistry.defaultDispatcher;
        // The scope is created once per handler, so every event sent through this handler shares
        // it.
        this.scope = Coroutines.newScope(BackgroundContexts.io);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Map payload = (Map) obj2;
        SendEventBlock block = new SendEventBlock(this, payload, str, null);
        // The launch returns without waiting for the block, so invoke never blocks on sending.
        CoroutineLaunchers.launch(this.scope, null, block, 3);
        return Unit.INSTANCE;
    }
}
