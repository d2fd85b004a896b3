/*
 * Captures every argument of one LabeledRow call so the call can be replayed later as a
 * two-argument function of composer and flag value. On each invoke, the incoming flag is only
 * unboxed. The changed mask is rebuilt from the stored one, and LabeledRow is called again with
 * the same stored values in the same order. The instance is therefore a fixed snapshot of one call
 * site's inputs.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBlockInvoker implements Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final IconSource icon;
    public final IconSpec startIcon;
    public final Function0 startClick;
    public final IconSpec endIcon;
    public final Function0 endClick;
    public final Function2 slot1;
    public final Function2 slot2;
    public final Function2 slot3;
    public final int flags;
    public final long width;
    public final long height;
    public final ItemMeasurer measurer;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;
    public final int extraFlags;

    /**
     * Only references are stored; nothing is checked here, so a mutable argument that changes
     * later is seen in its changed form when invoke replays the call.
     */
    public ComposableBlockInvoker(String label, androidx.compose.ui.Modifier modifier, IconSource icon, IconSpec startIcon,
                                   Function0 startClick, IconSpec endIcon, Function0 endClick,
                                   Function2 slot1, Function2 slot2, Function2 slot3,
                                   int flags, long width, long height,
                                   ItemMeasurer measurer, androidx.compose.runtime.internal.ComposableLambda content, int changed, int extraFlags) {
        this.label = label;
        this.modifier = modifier;
        this.icon = icon;
        this.startIcon = startIcon;
        this.startClick = startClick;
        this.endIcon = endIcon;
        this.endClick = endClick;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.flags = flags;
        this.width = width;
        this.height = height;
        this.measurer = measurer;
        this.content = content;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedArg).getClass();
        // The low bit is set on the stored mask before updateChangedFlags is applied; the flag
        // passed in to invoke plays no part in the result.
        int newChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // extraFlags goes through unchanged, and the composer is the one supplied to this invoke
        // rather than one captured earlier.
        LabeledRowComposables.LabeledRow(label, modifier, icon, startIcon, startClick, endIcon, endClick, slot1, slot2, slot3,
                flags, width, height, measurer, content,
                composer, newChanged, extraFlags);
        return Unit.INSTANCE;
    }
}
