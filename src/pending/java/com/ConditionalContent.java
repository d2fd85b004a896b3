/*
 * Four-argument composable lambda that picks its content from a navigation snapshot. If
 * CollectionsKt.P yields an entry from the snapshot's entries, EntryContentHost renders that entry
 * with a remembered CachedListContent lambda. Otherwise the captured content is invoked with the
 * tracked event. Each branch sits in its own replaceable group with a distinct key, so the
 * composer keeps the two layouts apart when the branch switches.
 */
package com;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ConditionalContent extends kotlin.jvm.internal.Lambda implements FourArgFunction {
    public final kotlin.jvm.functions.Function3<CarouselConfig, androidx.compose.runtime.Composer, Integer, Unit> content;
    public final int changed;
    public final androidx.compose.runtime.internal.ComposableLambda lambda;

    public ConditionalContent(kotlin.jvm.functions.Function3 composableContent2, int i, androidx.compose.runtime.internal.ComposableLambda composableLambda) {
        super(4);
        this.content = composableContent2;
        this.changed = i;
        this.lambda = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        TrackedEvent trackedEvent = (TrackedEvent) obj;
        NavSnapshot navSnapshot = (NavSnapshot) obj2;
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        NavEntry navEntry = (NavEntry) CollectionsKt.P(navSnapshot.entries);
        if (navEntry != null) {
            aVar.startReplaceableGroup(-1256943102);
            // The host gets 48 as its flags, and the cached content captures the fourth argument
            // so it can pass it on.
            EntryContentHost.render(navEntry, ComposeUtils2.rememberLambda(aVar, -2069400436, new CachedListContent(trackedEvent, navSnapshot, intValue, this.lambda, navEntry, this.changed)), aVar, 48);
            aVar.endReplaceableGroup();
        } else {
            aVar.startReplaceableGroup(-1256942480);
            // The mask is shifted right by 12, kept to 0x70 and given bit 8. Example: changed
            // 0x10000 gives 0x10 | 8 = 0x18.
            this.content.invoke(trackedEvent, aVar, Integer.valueOf((this.changed >> 12 & 0x70) | 8));
            aVar.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
