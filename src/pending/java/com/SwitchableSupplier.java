/*
 * Zero-argument lambda with three behaviours picked by caseIndex, each casting the untyped source
 * to the type it needs. Case 0 returns the Integer result of CoroutineBuilders.runBlocking over a
 * ValueFetchBlock. Case 1 sets the d flag on every stored slot value and then calls LayoutNode.s0
 * or q0 on the root, but only when n differs from the root's child count. Any other index builds a
 * Canvas over the Bitmap held by the source's lazy value h.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int caseIndex;
    public final Object source;

    public SwitchableSupplier(int caseIndex, Object source) {
        super(0);
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.caseIndex) {
                case 0:
                    return (Integer) CoroutineBuilders.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ValueFetchBlock((SuspendingValueHolder) this.source, null));
                case 1:
                    androidx.compose.ui.layout.D state = (androidx.compose.ui.layout.D) this.source;
                    androidx.compose.ui.layout.j subcompositions = state.a();
                    LayoutNode root = subcompositions.a_4;
                    int childCount = ((NodeVector.ListView) root.C()).vector.size;
                    // When the counts match nothing is changed and Unit is returned.
                    if (subcompositions.n != childCount) {
                        HashSlotMap slots = subcompositions.f_3;
                        long[] metadata = slots.metadata;
                        // The last group index is the metadata length minus 2; with length 3,
                        // groups 0 and 1 are scanned.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            // Walk every occupied slot of the map and mark its entry
                            while (true) {
                                long word = metadata[group];
                                if (((~word << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // slotCount is 8 for groups before the last and 7 for the
                                    // last: with lastGroup 1, group 0 gives a shift result of 0
                                    // and group 1 gives 1.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte below 128 marks an occupied slot whose value
                                        // sits at group times 8 plus slot; the word then shifts
                                        // right by 8 for the next slot.
                                        if ((word & 255) < 128) {
                                            int index = (group << 3) + slot;
                                            ((androidx.compose.ui.layout.j.b) slots.values[index]).d = true;
                                        }
                                        word >>= 8;
                                    }
                                    // Only the last group has fewer than 8 slots, so scanning
                                    // stops after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // With g_3 null, K() decides whether s0 is called; otherwise I() decides
                        // whether q0 is called, both with false and 7.
                        if (root.g_3 == null) {
                            if (!root.K()) {
                                LayoutNode.s0(root, false, 7);
                            }
                        } else if (!root.I()) {
                            LayoutNode.q0(root, false, 7);
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    return new Canvas((Bitmap) ((LazyValue) ((io.sentry.android.replay.s) this.source).h).getValue());
            }
        } catch (Throwable throwable) {
            // Any throwable from the three cases leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions of the blocking call without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // declared return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
