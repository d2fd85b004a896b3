/*
 * Adds one text item for each resolved activity to a choice target's list, with a spacer before
 * and after the group. Nothing is added when OffsetInvalid.isInvalid(j) holds, when str is empty
 * or when the resolved list is empty.
 */
package com;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ResolveInfoLoader {
    public static final void loadAppChoices(@NotNull ChoiceTarget choiceTarget, @NotNull Context context, boolean z, @NotNull String str, long j) {
        if (OffsetInvalid.isInvalid(j) || str.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        // The list comes from invoking ContinuationsKt.DEFAULT_DISPATCHER with the context, and is
        // cast to a ResolveInfo list.
        List<ResolveInfo> resolveInfos = (List) ContinuationsKt.DEFAULT_DISPATCHER.invoke(context);
        if (!resolveInfos.isEmpty()) {
            ListView<ValueHolder6> list = choiceTarget.items;
            list.add(SpacerItem.DEFAULT);
            int size = resolveInfos.size();
            for (int i = 0; i < size; i++) {
                ResolveInfo resolveInfo = resolveInfos.get(i);
                // Each item's value holder is its loop index, so the first resolved entry gets 0,
                // the second 1, and so on.
                IntValueHolder valueHolder = new IntValueHolder(i);
                String charSequence = resolveInfo.loadLabel(packageManager).toString();
                // Each action captures the context, its resolveInfo and the z, str and j arguments
                // unchanged.
                list.add(new TextItem(valueHolder, charSequence, 0, new ResolveActivityAction(context, resolveInfo, z, str, j)));
            }
            list.add(SpacerItem.DEFAULT);
        }
    }
}
