/*
 * Acts as both a saveable registry and a content renderer by forwarding each role to a different
 * object. The registry calls canBeSaved, registerProvider, consumeRestored and getAll go to a
 * ScopedValueMap, which is built from the restored map and a callback around the outer registry.
 * Rendering and event dispatch go to the wrapped saveableHolder. Before getAll collects values, it
 * passes each key in slotCache to the wrapped holder's dispatchEvent. renderContent renders
 * through the wrapped holder and then observes the key with a remembered callback.
 */
package com;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ProvidableSaveableHolder implements SaveableRegistry, ContentRenderer3 {

    @NotNull
    public final ContentRenderer3 saveableHolder;

    @NotNull
    public final ObjectSet<Object> slotCache;

    @NotNull
    public final ScopedValueMap registry;

    public ProvidableSaveableHolder(SaveableRegistry outer, Map<String, ? extends List<? extends Object>> map, @NotNull ContentRenderer3 saveableHolder) {
        SwitchableCallback callback = new SwitchableCallback(1, outer);
        SubtypeBundler registryLocal = RegistryLocals.current;
        this.registry = new ScopedValueMap(map, callback);
        this.saveableHolder = saveableHolder;
        // slotCache begins empty. getAll only reads its keys and metadata arrays.
        this.slotCache = StackFactory.create();
    }

    @Override
    public final boolean canBeSaved(@NotNull Object value) {
        return this.registry.canBeSaved(value);
    }

    @Override
    @NotNull
    public final SaveableRegistry.Entry registerProvider(@NotNull String key, @NotNull Function0<? extends Object> valueProvider) {
        return this.registry.registerProvider(key, valueProvider);
    }

    @Override
    public final Object consumeRestored(@NotNull String str) {
        return this.registry.consumeRestored(str);
    }

    @Override
    public final void dispatchEvent(@NotNull Object obj) {
        this.saveableHolder.dispatchEvent(obj);
    }

    @Override
    @NotNull
    public final Map<String, List<Object>> getAll() {
        // Hand every key still held in the cache to the wrapped holder before collecting.
        ObjectMap aVar = this.slotCache;
        Object[] objArr = aVar.keys;
        long[] jArr = aVar.metadata;
        // Each metadata word covers eight slots, one byte per slot. A byte below 128 marks a
        // filled slot, and that slot's key sits at index i*8 plus the slot number.
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // A word that fails this mask test has no slot worth visiting, so the loop skips
                // it as a whole.
                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    // This gives 8 for every word before the last one and 7 for the word at index
                    // length. For example, with length 2, words 0 and 1 scan eight slots and word
                    // 2 scans seven, after which the loop breaks.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((255 & j) < 128) {
                            this.saveableHolder.dispatchEvent(objArr[(i << 3) + i3]);
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        // The registry collects values only after every key has been dispatched to the wrapped
        // holder.
        return this.registry.getAll();
    }

    @Override
    public final void renderContent(@NotNull Object key, @NotNull ComposableContent viewProvider, androidx.compose.runtime.Composer aVar, int i) {
        int i2;
        androidx.compose.runtime.Composer iVar = aVar.startRestartGroup(-858296452);
        // Bits 4 or 2 record whether key changed, bits 32 or 16 do the same for viewProvider, and
        // bits 256 or 128 for this. Each check runs only when the caller has not already settled
        // those bits in i.
        if ((i & 6) == 0) {
            i2 = (iVar.changedInstance(key) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            if (iVar.changedInstance(viewProvider)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if ((i & 384) == 0) {
            if (iVar.changedInstance(this)) {
                i2 |= 256;
            } else {
                i2 |= 128;
            }
        }
        // The body is skipped when no argument is marked as changed and the Composer allows
        // skipping. In that case skipToGroupEnd keeps the group structure intact.
        if (iVar.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // Only the key and viewProvider bits (i2 & 126) are passed on, matching the wrapped
            // renderer's parameters.
            this.saveableHolder.renderContent(key, viewProvider, iVar, i2 & 126);
            boolean c = iVar.changedInstance(this) | iVar.changedInstance(key);
            Object x = iVar.rememberedValue();
            // The MultiCallback is rebuilt only when this or key changes, or on first composition.
            // Otherwise EffectHost.observe receives the same callback object as before.
            if (c || x == androidx.compose.runtime.Composer.Companion.Empty) {
                x = new MultiCallback(3, this, key);
                iVar.updateRememberedValue(x);
            }
            EffectHost.observe(key, (Function1) x, iVar);
        } else {
            iVar.skipToGroupEnd();
        }
        androidx.compose.runtime.RecomposeScopeImpl d0 = iVar.endRestartGroup();
        if (d0 == null) {
            return;
        }
        // Recomposition calls renderContent again with the original arguments and the original
        // flags in i.
        d0.updateScope(new RestartRenderCallback(this, key, viewProvider, i));
    }
}
