/*
 * One-argument lambda whose behaviour depends on kind, with each case casting the captured target
 * and the argument to its own types. Kind 0 copies an account using values from a bonus message.
 * Kind 1 adds idea cards and a pagination item to a lazy list scope, and kind 2 wraps a data store
 * in a StoreChanged intent for a handler. Kind 3 checks an index and launches a scroll, and any
 * other kind adds the argument to a set.
 */
package com;

import com.dorledor.feature.ideas.list.IdeaStateContent;
import com.dorledor.feature.ideas.list.IdeaIdMapper;
import com.dorledor.feature.ideas.list.IdeaNullTypeMapper;
import com.dorledor.feature.ideas.list.IdeaCardRenderer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollAndLoadAction implements Function1 {
    public final int kind;
    public final Object target;

    public ScrollAndLoadAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                BonusOuterClass.Bonus7 dto = (BonusOuterClass.Bonus7) target;
                Account account = (Account) arg;
                long byLeverageBand = dto.getLogInfo().byLeverageBand;
                long precisionModelType = dto.getLogInfo().precisionModelType;
                InstrumentPlatform platform = account.platform;
                InstrumentPlatform mutated = null;
                // An account without a platform keeps mutated as null; otherwise the platform is
                // copied with the bonus's bask and swapL values.
                if (platform != null) {
                    InstrumentPlatform.Variant variant = null;
                    boolean flagValue = false;
                    long bask = dto.getLogInfo().bask;
                    long swapL = dto.getLogInfo().swapL;
                    mutated = variant.copy(platform, flagValue, bask, swapL, 19);
                }
                // The leverage band and precision model type from the bonus message replace the
                // account's values in the copy, together with the platform built above.
                return Account.copy(account, byLeverageBand, precisionModelType, 0L, null, mutated, 0L, 16744411);
            case 1:
                IdeaListContentState.InsightsHeader state = (IdeaListContentState.InsightsHeader) target;
                ComposerScope scope = (ComposerScope) arg;
                List items = state.items;
                // The cards go in as one block: the list size, a key mapper, a content-type mapper
                // and a renderer, all reading the same items list.
                KeySelector keySelector = new KeySelector(5);
                int size = items.size();
                IdeaIdMapper keyMapper = new IdeaIdMapper(keySelector, items);
                IdeaNullTypeMapper typeMapper = new IdeaNullTypeMapper(items);
                IdeaCardRenderer cardRenderer = new IdeaCardRenderer(items);
                scope.addItems(size, keyMapper, typeMapper, new ComposableBlock(true, 802480018, cardRenderer));
                IdeaStateContent paginationContent = new IdeaStateContent(state);
                // Added after the cards under the name ideas_pagination_item, so the pagination
                // content follows the last idea.
                ComposerScope.addItem(scope, null, "ideas_pagination_item",
                        new ComposableBlock(true, -1648926708, paginationContent), 1);
                return Unit.INSTANCE;
            case 2:
                EventHandler2 handler = (EventHandler2) target;
                DataStore editor = (DataStore) arg;
                handler.handle(new ScreenIntent.StoreChanged(editor));
                return Unit.INSTANCE;
            case 3:
                LazyLayoutSemanticsModifierNode node = (LazyLayoutSemanticsModifierNode) target;
                int index = ((java.lang.Integer) arg).intValue();
                androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider itemProvider = node.itemProvider.invoke();
                // Valid indices run from 0 to itemCount minus 1. With 5 items, index 5 is reported
                // as "Can't scroll to index 5, it is out of bounds [0, 5)".
                if (index < 0 || index >= itemProvider.getItemCount()) {
                    Preconditions.fail(TaskRunner2.buildMessage(index, "Can't scroll to index ", ", it is out of bounds [0, ").append(itemProvider.getItemCount()).append(')').toString());
                }
                // The scroll is handed to a coroutine launched on the node's scope, and TRUE is
                // returned right after launching.
                CoroutineLauncher.launch(node.getCoroutineScope(), null, new ScrollToItemContinuation(node, index, null), 3);
                return Boolean.TRUE;
            default:
                ObjectSet set = (ObjectSet) target;
                // AtomicFlagsBase arguments have setFlags(4) applied before they are added, and
                // other values are added as they are.
                if (arg instanceof AtomicFlagsBase) {
                    ((AtomicFlagsBase) arg).setFlags(4);
                }
                set.add(arg);
                return Unit.INSTANCE;
        }
    }
}
