/*
 * Re-invokes FbsSwitch when Compose restarts the composable's scope. The constructor captures the
 * eight call arguments along with the caller's changed and default bitmasks. Invoke passes them
 * back with the composer it receives and a freshly updated changed mask. Nothing changes after
 * construction, so repeated restarts repeat the same call.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls FbsSwitch again with the captured arguments and flags.
 */
public final class ScreenComposable implements Function2 {
    public final String title;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final androidx.compose.ui.Modifier modifier;
    public final String description;
    public final boolean enabled;
    public final TypographyStyle colors;
    public final Function0 action;
    /**
     * Changed mask from the original call; each restart ORs 1 into it before updating, so a saved
     * 0 becomes 1 and a saved 6 becomes 7.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenComposable(
        String title,
        boolean checked,
        Function1 onCheckedChange,
        androidx.compose.ui.Modifier modifier,
        String description,
        boolean enabled,
        TypographyStyle colors,
        Function0 action,
        int changedFlags,
        int defaultFlags
    ) {
        this.title = title;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.description = description;
        this.enabled = enabled;
        this.colors = colors;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(
        Object o,
        Object o2
    ) {
        // Any non-Composer first argument fails here with a ClassCastException; the second
        // argument is only cast to Integer and its value is not used.
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // The low bit is set on the saved changed flags before they are updated. The default flags
        // pass through unchanged.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FbsSwitchKt.FbsSwitch(
            title,
            checked,
            onCheckedChange,
            modifier,
            description,
            enabled,
            colors,
            action,
            composer,
            flags,
            defaultFlags
        );
        return Unit.INSTANCE;
    }
}
