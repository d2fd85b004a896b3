/*
 * Composable content lambda that remembers a CachedListState. The state is built from every
 * snapshot entry's node, the current entry's arguments and the tracked event. It then passes that
 * state and the current node's value to the content renderer. The state is rebuilt only on first
 * composition or when the snapshot or event changes.
 */
package com;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CachedListContent extends kotlin.jvm.internal.Lambda implements Function2 {

    public final TrackedEvent event;
    public final NavSnapshot<Object, Object> snapshot;
    public final ListContentRenderer content;
    public final NavEntry<Object, Object> entry;
    public final int changed;

    /**
     * The flags argument is not stored.
     */
    public CachedListContent(TrackedEvent event, NavSnapshot snapshot, int flags, ListContentRenderer content, NavEntry entry, int changed) {
        super(2);
        this.event = event;
        this.snapshot = snapshot;
        this.content = content;
        this.entry = entry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // When the changed bits masked with 11 equal 2 and the composer allows skipping, the whole
        // group is skipped and the renderer is not called.
        if ((((Number) p1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(511388516);
            // The non-short-circuit | makes both changed calls run on every pass, so each key is
            // compared each time.
            boolean changedKeys = composer.changed(this.snapshot) | composer.changed(this.event);
            Object cached = composer.rememberedValue();
            NavEntry<Object, Object> current = this.entry;
            // Composer.Companion.getEmpty marks that nothing has been remembered yet.
            if (changedKeys || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                ArrayList entries = this.snapshot.entries;
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
                for (NavEntry item : (ArrayList<NavEntry>) entries) {
                    list.add(item.node);
                }
                LinkedHashMap arguments = current.arguments;
                cached = new CachedListState<>(list, arguments, this.event);
                composer.updateRememberedValue(cached);
            }
            // The group must close before the renderer runs, matching the start call above.
            composer.endReplaceableGroup();
            CachedListState state = (CachedListState) cached;
            Object value = current.node.value;
            // Parsed as (changed >> 12) & 896, for example changed 0x380000 shifts to 0x380 and
            // masks to 896.
            Integer flags = this.changed >> 12 & 896;
            this.content.invoke(state, value, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
