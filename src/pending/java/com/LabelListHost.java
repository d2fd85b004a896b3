/*
 * Composable that shows one label from a list at a time in a full-width Text. Remembered state
 * holds the current index and the displayed text. An effect object, rebuilt when the list instance
 * changes, is launched keyed on the index and updates both states using the delay and duration.
 * When nothing changed, the body is skipped. The end of the restart group registers a lambda to
 * rerun this function with the resolved arguments.
 */
package com;

import java.util.List;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class LabelListHost {
    public static final void LabelList(@NotNull List list, androidx.compose.ui.Modifier modifier, PositionRepository positionRepository, long color, int textAlign, long delayMillis, long durationMillis, androidx.compose.runtime.Composer composer, int changed) {
        PositionRepository style;
        // The restart group lets Compose rerun this function on its own when state it read
        // changes.
        androidx.compose.runtime.Composer group = composer.startRestartGroup(1617862915);
        // Masks combine the list-changed and modifier-changed bits with the caller's flags. When
        // they show no change and the composer allows skipping, the previous output is reused.
        if (((((group.changedInstance(list) ? 4 : 2) | changed | (group.changed(modifier) ? 32 : 16) | 1778816) & 599187) == 599186) && group.getSkipping()) {
            group.skipToGroupEnd();
            // Keeps the passed style so the restart lambda below receives it.
            style = positionRepository;
        } else {
            group.startDefaults();
            // Defaults apply when bit 0 of `changed` is clear or defaults are invalid: label
            // typography, primary color, 1300 ms delay, 550 ms duration and text alignment 3. Any
            // values the caller passed for these parameters are overwritten.
            if (((changed & 1) == 0) || group.getDefaultsInvalid()) {
                style = AppTheme.typography(group).label;
                color = AppTheme.colors(group).primary;
                delayMillis = 1300;
                durationMillis = 550;
                textAlign = 3;
            } else {
                group.skipToGroupEnd();
                style = positionRepository;
            }
            group.endDefaults();
            group.startReplaceGroup(1849434622);
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            Object indexSlot = group.rememberedValue();
            // On first composition the slot holds the Empty marker, so the index state is created
            // once, starting at 0, and then survives recompositions.
            if (indexSlot == empty) {
                indexSlot = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                group.updateRememberedValue(indexSlot);
            }
            androidx.compose.runtime.MutableIntState intState = (androidx.compose.runtime.MutableIntState) indexSlot;
            // A second remembered slot holds the displayed text, starting blank and compared
            // structurally.
            Object textSlot = ComposerOutlines.regroupAndRead(1849434622, group, false);
            if (textSlot == empty) {
                textSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(textSlot);
            }
            androidx.compose.runtime.MutableState mutableStateHolder = (androidx.compose.runtime.MutableState) textSlot;
            group.endReplaceGroup();
            // The current index is the effect key, so the effect restarts each time the index
            // changes.
            Integer key = intState.boxedValue();
            group.startReplaceGroup(-1224400529);
            boolean z = group.changedInstance(list);
            Object effectSlot = group.rememberedValue();
            // `changedInstance` compares by identity, so a new list with equal contents still
            // rebuilds the effect.
            if (z || effectSlot == empty) {
                effectSlot = new LabelCycleEffect(list, intState, mutableStateHolder, delayMillis, durationMillis, null);
                group.updateRememberedValue(effectSlot);
            }
            group.endReplaceGroup();
            EffectHost.launchedEffect(group, key, (Function2) effectSlot);
            // The fill-max-width modifier comes first and the caller's modifier is chained after
            // it.
            TextComponents.text((String) mutableStateHolder.getValue(), androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f).then(modifier), color, 0L, null, 0L, new TextAlignment(textAlign), 0L, 0, false, 0, 0, null, style, group, 0, 0, 65016);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // The lambda captures the resolved values, including applied defaults, so a restarted
            // composition reuses them.
            scope.updateScope(new ChipComposable(list, modifier, style, color, textAlign, delayMillis, durationMillis, changed));
        }
    }
}
