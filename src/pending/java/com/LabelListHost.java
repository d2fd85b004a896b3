package com;

import java.util.List;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class LabelListHost {
    /**
     * Draws one label from the list at a time, cycling through entries with a delay and transition
     * duration held in remembered state.
     */
    public static final void LabelList(@NotNull List list, androidx.compose.ui.d modifier, PositionRepository positionRepository, long color, int textAlign, long delayMillis, long durationMillis, androidx.compose.runtime.a composer, int changed) {
        PositionRepository style;
        androidx.compose.runtime.b group = composer.i(1617862915);
        // Skips the body only when nothing changed and the composer allows skipping; style then
        // keeps the caller value.
        if (((((group.z(list) ? 4 : 2) | changed | (group.L(modifier) ? 32 : 16) | 1778816) & 599187) == 599186) && group.j()) {
            group.E();
            style = positionRepository;
        } else {
            group.v0();
            // Defaults apply on first composition or when the caller did not supply values: label
            // typography, primary colour, 1300 ms delay, 550 ms duration, alignment 3.
            if (((changed & 1) == 0) || group.c0()) {
                style = AppTheme.typography(group).label;
                color = AppTheme.colors(group).primary;
                delayMillis = 1300;
                durationMillis = 550;
                textAlign = 3;
            } else {
                group.E();
                style = positionRepository;
            }
            group.V();
            group.M(1849434622);
            Object empty = androidx.compose.runtime.a.a_2.a;
            // The index and current text are remembered so they survive recomposition; the text
            // starts empty.
            Object indexSlot = group.x();
            if (indexSlot == empty) {
                indexSlot = androidx.compose.runtime.j.a(0);
                group.q(indexSlot);
            }
            IntStateHolder intState = (IntStateHolder) indexSlot;
            Object textSlot = ComposerOutlines.regroupAndRead(1849434622, group, false);
            if (textSlot == empty) {
                textSlot = androidx.compose.runtime.l.f("");
                group.q(textSlot);
            }
            MutableStateHolder mutableStateHolder = (MutableStateHolder) textSlot;
            group.U(false);
            Integer key = intState.boxedValue();
            group.M(-1224400529);
            // The cycling effect is rebuilt when the list changes, and the launched effect
            // restarts whenever the index key changes.
            boolean z = group.z(list);
            Object effectSlot = group.x();
            if (z || effectSlot == empty) {
                effectSlot = new LabelCycleEffect(list, intState, mutableStateHolder, delayMillis, durationMillis, null);
                group.q(effectSlot);
            }
            group.U(false);
            EffectHost.launchedEffect(group, key, (Function2) effectSlot);
            TextComponents.text((String) mutableStateHolder.getValue(), androidx.compose.foundation.layout.h.a_4.l(modifier), color, 0L, null, 0L, new TextAlignment(textAlign), 0L, 0, false, 0, 0, null, style, group, 0, 0, 65016);
        }
        androidx.compose.runtime.f scope = group.W();
        if (scope != null) {
            // Registers a restart lambda that recomposes with the same arguments, including the
            // resolved style.
            scope.d = new ChipComposable(list, modifier, style, color, textAlign, delayMillis, durationMillis, changed);
        }
    }
}
