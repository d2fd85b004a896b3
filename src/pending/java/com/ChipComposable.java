/*
 * Captures the arguments of one LabelList call so the Compose runtime can replay it when its scope
 * restarts. invoke drops any caller changed bits and calls LabelList again with the same labels,
 * modifier, repository, offset, flags, line spacing and text size.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes LabelList with the captured arguments.
 */
public final class ChipComposable implements Function2 {
    public final List labels;
    public final androidx.compose.ui.Modifier modifier;
    public final PositionRepository repository;
    public final long offset;
    public final int flags;
    public final long lineSpacing;
    public final long textSize;

    /**
     * The last argument, ignored1, is not stored and never reaches LabelList.
     */
    public ChipComposable(List labels, androidx.compose.ui.Modifier modifier, PositionRepository repository,
                           long offset, int flags, long lineSpacing, long textSize, int ignored1) {
        this.labels = labels;
        this.modifier = modifier;
        this.repository = repository;
        this.offset = offset;
        this.flags = flags;
        this.lineSpacing = lineSpacing;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object composerObj, Object unusedInt) {
        // The second argument is cast to Integer only as a check: null or another type throws, and
        // its value is otherwise unused.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) unusedInt).getClass();
        // Passes only the forced bit, so the restarted call recomposes without the caller's
        // changed bits.
        int t = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        LabelListHost.LabelList(labels, modifier, repository, offset, flags, lineSpacing, textSize,
                composer, t);
        return Unit.INSTANCE;
    }
}
