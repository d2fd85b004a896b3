/*
 * Describes one actionable entry: title and subtitle resource ids plus a click callback that
 * produces a LongBox.
 */
package com;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ActionItem {
    public final int titleRes;
    public final int subtitleRes;
    @NotNull
    public final Function0<LongBox> onClick;

    public ActionItem(int titleRes, int subtitleRes, @NotNull Function0<LongBox> onClick) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.onClick = onClick;
    }
}
