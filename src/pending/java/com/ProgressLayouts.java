/*
 * Renders progress items in a lazy grid inside a composition. ProgressContent fills in its
 * defaults, then calls ProgressContentImpl, which resolves omitted arguments, keeps a
 * GridItemsHolder built from progressState and verticalArrangement among the composer's remembered
 * values, and draws through GridLayouts.GridContent. Each function records the change state of
 * every argument in three-bit slots of int words and skips its body when nothing changed. Each one
 * also registers a restart object that holds its arguments. distributeEvenly is a separate helper
 * that splits a length into near-equal integer parts.
 */
package com;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ProgressLayouts {

    /**
     * The dirty bits follow ProgressContentImpl's layout: three bits per parameter from bit 1
     * upward and ten slots per word, with bit 0 kept apart. Here state sits in the slot at bits
     * 28-30 until the call below moves it.
     */
    @SerializableAnnotation
    public static final void ProgressContent(ProgressState.Basic progressState, androidx.compose.ui.Modifier modifier,
            LazyGridState gridState, ContentPadding contentPadding, ArrangementPresets.Horizontal horizontalArrangement,
            ArrangementPresets.Vertical verticalArrangement, ScrollBehavior interactionSource,
            boolean smallSegmentedProgressIndicator, Function1 state, androidx.compose.runtime.Composer builder, int changed) {
        androidx.compose.runtime.Composer composer = builder.startRestartGroup(1485410512);
        // progressState adds 4 when composer.changed reports a change and 2 otherwise; modifier
        // adds 32 or 16, gridState 256 or 128, and state 536870912 or 268435456. The constant
        // 0x6406c00 fills the padding slot, slot 4, the behavior slot and the small-indicator slot
        // without any comparison.
        int dirty = changed | (composer.changed(progressState) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(gridState) ? 256 : 128) | 0x6406c00
                | (composer.changedInstance(state) ? 536870912 : 268435456);
        ContentPadding padding;
        ScrollBehavior behavior;
        // The masked value equals 0x12492492 only when bit 0 is clear and the lowest bit of every
        // slot is set, for example 2 for progressState and 16 for modifier. That is the only case
        // in which the body may be skipped.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            composer.startDefaults();
            int flags;
            // When bit 0 of changed is set and the defaults are still valid, the defaults group is
            // skipped and the passed padding and behavior are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // 0xfe3fffff clears bits 22-24, so the behavior slot reaches ProgressContentImpl
                // as zero and is compared there.
                flags = dirty & 0xfe3fffff;
                padding = contentPadding;
                behavior = interactionSource;
            } else {
                // This branch uses an all-zero FixedPadding, a remembered DefaultScrollBehavior,
                // and true for smallSegmentedProgressIndicator.
                float zero = 0;
                FixedPadding defaultPadding = new FixedPadding(zero, zero, zero, zero);
                DecaySpec decay = DecaySpecs.remember(composer);
                boolean decayChanged = composer.changed(decay);
                Object remembered = composer.rememberedValue();
                // A new DefaultScrollBehavior is built only when nothing is stored yet or the
                // decay spec changed; otherwise the stored one is reused.
                if (decayChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new DefaultScrollBehavior(decay);
                    composer.updateRememberedValue(remembered);
                }
                DefaultScrollBehavior defaultBehavior = (DefaultScrollBehavior) remembered;
                flags = dirty & 0xfe3fffff;
                smallSegmentedProgressIndicator = true;
                behavior = defaultBehavior;
                padding = defaultPadding;
            }
            composer.endDefaults();
            // flags & 0xffffffe keeps bits 1-27, which drops bit 0 and the state slot, and flags
            // >> 27 & 0xe moves state's slot from bits 28-30 to bits 1-3 of the second word, where
            // ProgressContentImpl reads it. The overscroll slot therefore arrives as zero, and
            // defaults of 0 means every argument is used as passed.
            ProgressContentImpl(progressState, modifier, gridState, padding, horizontalArrangement, verticalArrangement,
                    behavior, smallSegmentedProgressIndicator, OverscrollHandlers.remember(composer), state, composer,
                    flags & 0xffffffe, flags >> 27 & 0xe, 0);
        } else {
            composer.skipToGroupEnd();
            padding = contentPadding;
            behavior = interactionSource;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope means nothing needs to be registered; otherwise the restart object keeps
        // every argument and the original changed bits so this function can run again.
        if (scope != null) {
            scope.updateScope(new ProgressContentRestart(progressState, modifier, gridState, padding, horizontalArrangement,
                    verticalArrangement, behavior, smallSegmentedProgressIndicator, state, changed));
        }
    }

    /**
     * Bit n of defaults marks parameter n as omitted: 4 for gridState, 8 for padding, 0x10 for
     * slot 4, 0x80 for interactionSource, 0x100 for smallSegmentedProgressIndicator and 0x200 for
     * progressBar. State's bits arrive in changed1.
     */
    public static final void ProgressContentImpl(@NotNull ProgressState progressState, androidx.compose.ui.Modifier modifier,
            LazyGridState gridState, ContentPadding finalContentPadding,
            ArrangementPresets.Horizontal horizontalArrangement, ArrangementPresets.Vertical verticalArrangement,
            ScrollBehavior interactionSource, boolean smallSegmentedProgressIndicator, OverscrollHandler progressBar,
            @NotNull Function1 state, androidx.compose.runtime.Composer builder, int changed, int changed1, int defaults) {
        androidx.compose.runtime.Composer composer = builder.startRestartGroup(-2072102870);
        int dirty;
        // A slot is compared only when the caller left it zero; a nonzero slot keeps the caller's
        // verdict, which saves the composer.changed call.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(progressState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        LazyGridState grid;
        if ((changed & 0x180) == 0) {
            int gridFlag;
            if ((defaults & 4) == 0) {
                grid = gridState;
                if (composer.changed(gridState)) {
                    gridFlag = 256;
                } else {
                    gridFlag = 128;
                }
            } else {
                grid = gridState;
                gridFlag = 128;
            }
            dirty |= gridFlag;
        } else {
            grid = gridState;
        }
        int paddingDefault = defaults & 8;
        ContentPadding padding;
        if (paddingDefault != 0) {
            dirty |= 0xc00;
            padding = finalContentPadding;
        } else if ((changed & 0xc00) == 0) {
            padding = finalContentPadding;
            dirty |= composer.changed(finalContentPadding) ? 2048 : 1024;
        } else {
            padding = finalContentPadding;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(false) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(horizontalArrangement) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(verticalArrangement) ? 1048576 : 524288;
        }
        ScrollBehavior behavior;
        if ((changed & 0xc00000) == 0) {
            int behaviorFlag;
            if ((defaults & 0x80) == 0) {
                behavior = interactionSource;
                if (composer.changed(interactionSource)) {
                    behaviorFlag = 8388608;
                } else {
                    behaviorFlag = 4194304;
                }
            } else {
                behavior = interactionSource;
                behaviorFlag = 4194304;
            }
            dirty |= behaviorFlag;
        } else {
            behavior = interactionSource;
        }
        int enabledDefault = defaults & 0x100;
        if (enabledDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(smallSegmentedProgressIndicator) ? 67108864 : 33554432;
        }
        OverscrollHandler bar;
        if ((changed & 0x30000000) == 0) {
            int barFlag;
            if ((defaults & 0x200) == 0) {
                bar = progressBar;
                if (composer.changed(progressBar)) {
                    barFlag = 536870912;
                } else {
                    barFlag = 268435456;
                }
            } else {
                bar = progressBar;
                barFlag = 268435456;
            }
            dirty |= barFlag;
        } else {
            bar = progressBar;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(state) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int flag = 1;
        // The second test also forces the body to run unless dirty1 & 3 equals 2, meaning state's
        // low bit is set and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            composer.startDefaults();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                }
            } else {
                if ((defaults & 4) != 0) {
                    grid = LazyGridStates.remember(0, 3, composer);
                    // ~0x380 clears bits 7-9 because a freshly defaulted gridState has no caller
                    // verdict; 0xfe3fffff and 0x8fffffff below do the same for behavior and
                    // progressBar.
                    dirty &= ~0x380;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    padding = new FixedPadding(zero, zero, zero, zero);
                }
                if ((defaults & 0x80) != 0) {
                    DecaySpec decay = DecaySpecs.remember(composer);
                    boolean decayChanged = composer.changed(decay);
                    Object remembered = composer.rememberedValue();
                    if (decayChanged || remembered == empty) {
                        remembered = new DefaultScrollBehavior(decay);
                        composer.updateRememberedValue(remembered);
                    }
                    DefaultScrollBehavior defaultBehavior = (DefaultScrollBehavior) remembered;
                    dirty &= 0xfe3fffff;
                    behavior = defaultBehavior;
                }
                if (enabledDefault != 0) {
                    smallSegmentedProgressIndicator = true;
                }
                if ((defaults & 0x200) != 0) {
                    bar = OverscrollHandlers.remember(composer);
                    dirty &= 0x8fffffff;
                }
            }
            composer.endDefaults();
            // Change flags of progressState and verticalArrangement decide whether the items are rebuilt.
            int keyFlags = dirty & 0xe | dirty >> 15 & 0x70;
            // A slot value of 4 sets invalid: 4 ^ 6 = 2 fails the first test, but 4 & 6 == 4. A
            // value of 2 gives 4 and 2, and neither test passes. A value of 0 gives 6 > 4, so
            // composer.changed decides. The verticalArrangement half works the same way with 32,
            // 16 and 0 in bits 4-6.
            int invalid = ((keyFlags & 0xe ^ 6) > 4 && composer.changed(progressState) || (keyFlags & 6) == 4 ? 1 : 0)
                    | (((keyFlags & 0x70 ^ 0x30) <= 32 || !composer.changed(verticalArrangement)) && (keyFlags & 0x30) != 32
                            ? 0 : flag);
            Object remembered = composer.rememberedValue();
            // The holder is rebuilt only when a key changed or nothing is stored yet; otherwise
            // the stored GridItems are reused across recompositions.
            if (invalid != 0 || remembered == empty) {
                remembered = new GridItemsHolder(new ProgressItems(progressState, verticalArrangement));
                composer.updateRememberedValue(remembered);
            }
            GridItems items = (GridItems) remembered;
            int shifted = dirty >> 3;
            // dirty >> 3 moves each slot down one position, so modifier's bits 4-6 become 1-3. In
            // the second word, dirty >> 18 & 0xe brings verticalArrangement's slot to bits 1-3,
            // and dirty1 << 3 & 0x70 places state's slot at bits 4-6.
            GridLayouts.GridContent(modifier, grid, items, padding, behavior, smallSegmentedProgressIndicator, bar,
                    horizontalArrangement, verticalArrangement, state, composer,
                    shifted & 0xe000000
                    | (shifted & 0xe | 0x30000 | shifted & 0x70 | dirty & 0x1c00 | 0xe000 & dirty
                            | 0x380000 & shifted | 0x1c00000 & shifted)
                    | dirty << 12 & 0x70000000, dirty >> 18 & 0xe | dirty1 << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgressContentImplRestart(progressState, modifier, grid, padding, horizontalArrangement,
                    verticalArrangement, behavior, smallSegmentedProgressIndicator, bar, state, changed, changed1,
                    defaults));
        }
    }

    // Splits what is left of total after the gaps into count parts; the first (remainder) parts get one more.
    public static final ArrayList distributeEvenly(int total, int count, int gap) {
        // Example: total 101, count 3 and gap 5 leave 91 after the two gaps, so base is 30, extra
        // is 1, and the parts are 31, 30, 30.
        int remaining = total - ((count - 1) * gap);
        // A count of 0 makes this division throw ArithmeticException; a negative count passes
        // here, but the ArrayList capacity below rejects it.
        int base = remaining / count;
        int extra = remaining % count;
        ArrayList arrayList = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            arrayList.add(Integer.valueOf((index < extra ? 1 : 0) + base));
        }
        return arrayList;
    }
}
