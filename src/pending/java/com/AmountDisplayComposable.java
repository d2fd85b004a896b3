/*
 * Captures the arguments of one badgedToggle call so the Compose runtime can replay it when its
 * scope restarts. invoke takes the composer, turns the stored changed bits into forced flags and
 * calls badgedToggle again with the same text, selection, click handler, badge count and extra
 * flags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes badgedToggle with the captured arguments.
 */
public final class AmountDisplayComposable implements Function2 {
    public final String text;
    public final boolean selected;
    public final Function0 onClick;
    public final Integer badgeCount;
    /**
     * Caller's changed mask. invoke ORs in bit 1 before updating it, so a stored 4 becomes 5.
     */
    public final int changedBits;
    public final int extraFlags;

    public AmountDisplayComposable(String text, boolean selected, Function0 onClick,
                                    Integer badgeCount, int changedBits, int extraFlags) {
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.badgeCount = badgeCount;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object unusedInt) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) unusedInt).getClass();
        // Bit 1 marks the restarted call as forced to recompose.
        int mark = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        BadgedTextComponents.badgedToggle(text, selected, onClick, badgeCount,
                composer, mark, extraFlags);
        return Unit.INSTANCE;
    }
}
