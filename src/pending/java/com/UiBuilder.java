/*
 * Builder callback with two modes chosen by kind. Kind 0 receives a Context and builds a
 * configured chat window view, wiring its events and configuration. When the hosting activity
 * offers a result registry, it also wires activity result delivery tied to the given lifecycle
 * owner. Any other kind receives a list scope and adds one entry per insight item, followed by a
 * single pagination entry. owner, payload and callback are cast per kind, so they must match the
 * chosen branch.
 */
package com;

import android.app.Activity;
import android.content.Context;

import com.dorledor.insights.list.InsightsStateContent;
import com.dorledor.insights.list.ItemKeyProvider;
import com.dorledor.insights.list.ItemTypeProvider;
import com.dorledor.insights.list.InsightItemContent;
import com.livechatinc.inappchat.ChatWindowViewImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiBuilder implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object callback;

    public UiBuilder(Object owner, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                ChatConfig chatConfig = (ChatConfig) this.owner;
                LifecycleHost lifecycleOwner = (LifecycleHost) this.payload;
                Function0 onEvent = (Function0) this.callback;
                Context context = (Context) object;
                ChatWindowViewImpl chatWindowViewImpl = new ChatWindowViewImpl(context);
                chatWindowViewImpl.b(context);
                chatWindowViewImpl.setEventsListener(new ChatEventsAdapter(onEvent));
                ChatWindowState state = chatWindowViewImpl.g;
                // The configuration is stored on the view's state object and applied before the
                // view is made visible.
                state.config = chatConfig;
                state.apply();
                // 0 is View.VISIBLE. When the state holds a pending action, a PostRunnable is
                // posted to the view so that it runs later, from the view's message queue.
                chatWindowViewImpl.setVisibility(0);
                if (chatWindowViewImpl.g.pendingAction != null) {
                    chatWindowViewImpl.post(new PostRunnable(1, chatWindowViewImpl));
                }
                Activity activity = ContextUtils.getActivity(context);
                // If the context does not lead to an activity that implements ResultRegistryOwner,
                // result wiring is skipped and the view is returned without it.
                ResultRegistryOwner registryOwner = activity instanceof ResultRegistryOwner ? (ResultRegistryOwner) activity : null;
                if (registryOwner != null) {
                    ResultRegistry activityResultRegistry = registryOwner.getActivityResultRegistry();
                    // The bridge is stored in the view's h field and added as a lifecycle
                    // observer. Its results are then observed with the same lifecycle owner, and
                    // the observer is kept in the view's i field.
                    lifecycleOwner.getLifecycle().addObserver(chatWindowViewImpl.h = new ActivityResultBridge(activityResultRegistry, new ChatResultCallback(chatWindowViewImpl)));
                    ChatResultObserver observer = chatWindowViewImpl.i = new ChatResultObserver(chatWindowViewImpl);
                    chatWindowViewImpl.h.results.observe(lifecycleOwner, observer);
                }
                return chatWindowViewImpl;
            default:
                IdeaListContentState.InsightsHeader header = (IdeaListContentState.InsightsHeader) this.owner;
                EventHandler2 listener = (EventHandler2) this.payload;
                SearchState searchState = (SearchState) this.callback;
                ComposerScope composerScope = (ComposerScope) object;
                List items = header.items;
                // Each item's key comes from ItemKeyProvider over the same items list, and its
                // type from ItemTypeProvider; InsightItemContent renders each item with the
                // listener and the search state.
                ListBuilder2 keyFactory = new ListBuilder2(4);
                int size = items.size();
                ItemKeyProvider keyProvider = new ItemKeyProvider(keyFactory, items);
                ItemTypeProvider typeProvider = new ItemTypeProvider(items);
                InsightItemContent itemContent = new InsightItemContent(items, listener, searchState);
                composerScope.addItems(size, keyProvider, typeProvider, new ComposableBlock(true, 802480018, itemContent));
                InsightsStateContent stateContent = new InsightsStateContent(header, listener);
                // The pagination entry is added after all items, with the fixed key
                // insights_pagination_item and content built from the header and the listener.
                ComposerScope.addItem(composerScope, null, "insights_pagination_item", new ComposableBlock(true, -2140086559, stateContent), 1);
                return Unit.INSTANCE;
        }
    }
}
