/*
 * Composable item body for an indexed list. It fetches the item at the given index, checks whether
 * the snapshot selection list contains it, and passes the item, that flag and a remembered toggle
 * action to the supplied content. The toggle action is rebuilt only when the selection list or the
 * item instance changes; otherwise the remembered one is reused.
 */
package com;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemRowContent2 implements QuadFunction {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final List items;
    public final SnapshotStateList selectedItems;

    public ItemRowContent2(List list, SnapshotStateList snapshotStateList, androidx.compose.runtime.internal.ComposableLambda composableLambda) {
        this.items = list;
        this.selectedItems = snapshotStateList;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LayoutScope items = (LayoutScope) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bits 2 and 4 record whether the scope changed (4 if changed, 2 if not), and are computed
        // only when the caller left them unset.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(items) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        // The index gets the same treatment in bits 16 and 32.
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // A value of 146 under mask 147 means the scope is unchanged (2), the index is unchanged
        // (16) and bit 128 is set, so the body may be skipped; bit 0 is passed on separately.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            Object obj5 = this.items.get(intValue);
            composer.startReplaceGroup(1041402997);
            SnapshotStateList snapshotStateList = this.selectedItems;
            Boolean valueOf = Boolean.valueOf(snapshotStateList.contains(obj5));
            composer.startReplaceGroup(-1633490746);
            boolean changed = composer.changed(snapshotStateList) | composer.changedInstance(obj5);
            Object remembered = composer.rememberedValue();
            // The toggle action is built again on the first composition, when the stored value is
            // empty, or when either input changed.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ToggleItemAction(obj5, snapshotStateList);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer.endReplaceGroup();
            // The trailing 0 is the changed mask passed to the content call.
            this.content.invoke(obj5, valueOf, function0, composer, (Integer) 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
