/*
 * Provides one StateFlow per Context for the system animator duration scale setting, and reads a
 * composition context stored in a View tag. getScaleState builds the flow once per Context under
 * the cache lock: a channel and a main-looper handler go into a ScaleObserver, a ScaleFlowBlock
 * gets the resolver, setting URI, observer and channel as the source of an ActionFlow, and stateIn
 * shares that flow in a new job-backed scope.
 */
package com;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.pellaza.pa.markets.R;

import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class AnimationScale {
    /**
     * Keyed by Context; nothing in this class removes entries, so each cached flow and its scope
     * stay as long as the map holds them.
     */
    @NotNull
    public static final LinkedHashMap animatorCache = new LinkedHashMap();

    public static final StateFlow getScaleState(Context context) {
        StateFlow stateFlow;
        LinkedHashMap linkedHashMap = animatorCache;
        // Lookup and creation under one lock mean two callers with the same Context get the same
        // flow, not two observers.
        synchronized (linkedHashMap) {
            Object obj = linkedHashMap.get(context);
            Object cached = obj;
            if (obj == null) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");
                final EventChannel channel = ChannelFactory.create(-1, 6, null);
                final Handler handler = HandlerFactory.create(Looper.getMainLooper());
                final ScaleObserver scaleObserver = new ScaleObserver(channel, handler);
                ActionFlow actionFlow = new ActionFlow<>(new ScaleFlowBlock(contentResolver, uriFor, scaleObserver, channel, context, null));
                CoroutineJob job = NavigationHost.newJob();
                DispatcherImpl registeredDispatcher = DispatcherRegistry.current;
                CoroutineContext coroutineContext = CoroutineContext.DefaultImpls.plus(job, DefaultDispatchers.dispatcher);
                // The initial value is read straight from Settings, so collectors see the current
                // scale at once; 1.0f is used when the setting is absent.
                StateFlow scaleState = ComposeUtils.stateIn(actionFlow, new CoroutineScopeHolder(coroutineContext), FlowDefaults.Companion.createBackoff(3),
                        Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f));
                linkedHashMap.put(context, scaleState);
                cached = scaleState;
            }
            stateFlow = (StateFlow) cached;
        }
        return stateFlow;
    }

    public static final CompositionHost findCompositionContext(@NotNull View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        // Returns null when the tag is missing or holds some other type.
        if (tag instanceof CompositionHost) {
            return (CompositionHost) tag;
        }
        return null;
    }
}
