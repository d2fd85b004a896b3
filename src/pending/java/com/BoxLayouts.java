/*
 * Emits a box layout as a Compose restartable group. It records which arguments changed, skips the
 * body when nothing did, and otherwise measures through SubcomposeLayout with a cached measure
 * block built from a top-start policy. On exit it registers an update block that replays the call
 * with the same arguments when the group recomposes.
 */
package com;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class BoxLayouts {

    public static final void Box(androidx.compose.ui.Modifier modifier, Alignment alignment, boolean propagateMinConstraints,
            @NotNull BoxContent content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer restartGroup = composer.startRestartGroup(380139498);
        // Modifier slot: 4 means it differs from the last composition and 2 means it is the same;
        // the caller's changed bits are merged in.
        int changedFlags = (restartGroup.changed(modifier) ? 4 : 2) | changed;
        int dirty = changedFlags | 0x30;
        // Bit 4 of defaults means propagateMinConstraints was omitted, so its slot is filled
        // without comparing it, and the body resets the value to false.
        int propagateDefault = defaults & 4;
        if (propagateDefault != 0) {
            dirty = changedFlags | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartGroup.changed(propagateMinConstraints) ? 256 : 128;
        }
        Alignment usedAlignment;
        // the body runs unless no parameter changed and the group can be skipped
        if (restartGroup.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (propagateDefault != 0) {
                propagateMinConstraints = false;
            }
            BiasAlignment topStart = Alignment.Companion.TopStart;
            MeasurePolicy measurePolicy = BoxMeasurePolicies.forAlignment(topStart, propagateMinConstraints);
            boolean policyChanged = restartGroup.changed(measurePolicy);
            Object measureBlock = restartGroup.rememberedValue();
            // The measure block is rebuilt only when the policy differs from the last composition
            // or nothing is remembered yet; otherwise the stored instance is reused.
            if (policyChanged || measureBlock == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                measureBlock = new ConstraintsMeasureBlock(measurePolicy, content);
                restartGroup.updateRememberedValue(measureBlock);
            }
            androidx.compose.ui.layout.SubcomposeLayoutKt.SubcomposeLayout(modifier, (Function2) measureBlock, restartGroup, dirty & 0xe, 0);
            usedAlignment = topStart;
        } else {
            restartGroup.skipToGroupEnd();
            usedAlignment = alignment;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BoxUpdateBlock(modifier, usedAlignment, propagateMinConstraints, content, changed, defaults));
        }
    }
}
