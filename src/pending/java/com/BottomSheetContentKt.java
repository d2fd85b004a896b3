/*
 * Composable that shows an item list by delegating to ItemListKt.ItemList after resolving default
 * arguments. It records which arguments changed in bitmasks, skips its body when the composer
 * reports nothing to redo, and otherwise fills in defaults, including a snap fling handler and
 * scroll connection remembered against the list state. The resolved values and the change masks,
 * repacked for ItemList, are forwarded, and a restart lambda is registered so recomposition can
 * replay the call.
 */
package com;


import org.jetbrains.annotations.NotNull;

public final class BottomSheetContentKt {
    public static final void BottomSheetContent(float spacing, int changed, int defaults, androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier modifier, Alignments.Axis alignment, @NotNull ItemContent content,
            ScrollConnection scrollConnection, OverscrollHandler overscrollHandler, PaddingSpec padding, ItemSize itemSize,
            @NotNull ItemListState state, SnapAnchor snapAnchor, FlingHandler flingHandler, boolean enabled) {
        // This start must stay paired with endRestartGroup at the end; leaving early without it
        // would break the composer's group structure.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1860873769);
        int dirty;
        // When the caller supplied no change state for state (bits 6), it is compared now: changed
        // adds 4, unchanged adds 2.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier currentModifier;
        // A defaulted modifier is marked 0x30; otherwise a changed modifier adds 32 and an
        // unchanged one 16.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int dirty2 = dirty | 0x6d80;
        int spacingDefault = defaults & 0x20;
        // Spacing follows the same pattern: defaulted sets 0x30000, otherwise a change adds 131072
        // (0x20000) and no change 65536 (0x10000).
        if (spacingDefault != 0) {
            dirty2 = 0x36d80 | dirty;
        } else if ((changed & 0x30000) == 0) {
            dirty2 |= restartComposer.changed(spacing) ? 131072 : 65536;
        }
        int alignmentDefault = defaults & 0x40;
        Alignments.Axis currentAlignment;
        if (alignmentDefault != 0) {
            dirty2 |= 0x180000;
            currentAlignment = alignment;
        } else if ((changed & 0x180000) == 0) {
            currentAlignment = alignment;
            dirty2 |= restartComposer.changed(alignment) ? 1048576 : 524288;
        } else {
            currentAlignment = alignment;
        }
        if ((changed & 0xc00000) == 0) {
            dirty2 |= 0x400000;
        }
        int enabledDefault = defaults & 0x100;
        // For enabled, defaulted sets 0x6000000, a change adds 0x4000000 and no change 0x2000000.
        if (enabledDefault != 0) {
            dirty2 |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty2 |= restartComposer.changed(enabled) ? 67108864 : 33554432;
        }
        int dirty3 = dirty2 | 0x30000000;
        ScrollConnection currentConnection;
        OverscrollHandler currentOverscroll;
        PaddingSpec currentPadding;
        ItemSize currentItemSize;
        SnapAnchor currentAnchor;
        FlingHandler currentFling;
        // shouldExecute decides from the collected bits, and the forced bit dirty3 & 1, whether
        // the body must run; if not, the else branch skips to the group end and keeps the passed
        // values.
        if (restartComposer.shouldExecute((0x12492493 & dirty3) != 306783378, dirty3 & 1)) {
            restartComposer.startDefaults();
            int finalDirty;
            // When the caller set bit 1 of changed and defaults are still valid, the defaults
            // block is skipped and every passed argument is kept.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                // Clears the 0x1c00000 bit group, the one forced to 0x400000 above, before the
                // masks are passed on.
                finalDirty = dirty3 & 0xfe3fffff;
                currentConnection = scrollConnection;
                currentOverscroll = overscrollHandler;
                currentItemSize = itemSize;
                currentAnchor = snapAnchor;
                currentFling = flingHandler;
                currentPadding = padding;
            } else {
                // Resolve the default values of parameters the caller left out
                currentModifier = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : currentModifier;
                // Only modifier, spacing, alignment and enabled honor their defaults bits;
                // padding, fling handler, scroll connection, overscroll, item size and anchor are
                // replaced whenever this branch runs, whatever was passed.
                float zero = 0;
                AbsolutePadding defaultPadding = new AbsolutePadding(zero, zero, zero, zero);
                spacing = spacingDefault != 0 ? 0 : spacing;
                currentAlignment = alignmentDefault != 0 ? Alignments.Presets.DEFAULT : currentAlignment;
                // State bits 4 make the state test true, bits 2 make it false, and bits 0 give 0 ^
                // 6 = 6 > 4, so state is compared with composer.changed.
                int stateDirty = dirty3 & 0xe | 0x30000;
                SnapLimit snapLimit = new SnapLimit(0);
                DecaySpec decaySpec = DecaySpecs.rememberDecay(restartComposer);
                Object listDefaults = ListDefaults.INSTANCE;
                MotionSpec motionSpec = MotionSpecs.create(0.0F, 400.0F, (float) 1, 1);
                DensityInfo density = (DensityInfo) restartComposer.consume(CompositionLocals.DENSITY);
                Direction direction = (Direction) restartComposer.consume(CompositionLocals.DIRECTION);
                // A change in state, decay spec, motion spec, snap limit, density or layout
                // direction rebuilds the fling handler; the non-short-circuit | makes each of
                // those comparisons run every pass, keeping the composer's slot sequence stable.
                boolean invalid = ((stateDirty & 0xe ^ 6) > 4 && restartComposer.changed(state) || (stateDirty & 6) == 4)
                        | restartComposer.changed(decaySpec) | restartComposer.changed(motionSpec) | restartComposer.changed(snapLimit)
                        | restartComposer.changed(density) | restartComposer.changed(direction.ordinal());
                Object rememberedFling = restartComposer.rememberedValue();
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                // An empty remembered value means nothing is stored at this position yet, as on
                // first composition.
                if (invalid || rememberedFling == empty) {
                    SnapLayoutInfo layoutInfo = new SnapLayoutInfo(state, direction);
                    SnapProvider snapProvider = new SnapProvider(state, layoutInfo, snapLimit);
                    float threshold = SnapDefaults.threshold;
                    SnapFlingHandler snapFling = new SnapFlingHandler(snapProvider, decaySpec, motionSpec);
                    restartComposer.updateRememberedValue(snapFling);
                    rememberedFling = snapFling;
                }
                currentFling = (FlingHandler) rememberedFling;
                finalDirty = dirty3 & 0xfe3fffff;
                if (enabledDefault != 0) {
                    enabled = true;
                }
                ScrollAxis axis = ScrollAxis.Vertical;
                int connectionDirty = dirty3 & 0xe | 0x1b0;
                // Same state test as above; the remembered ListScrollConnection is recreated only
                // when state changes or nothing is stored yet.
                int stateChanged = (connectionDirty & 0xe ^ 6) > 4 && restartComposer.changed(state) || (connectionDirty & 6) == 4 ? 1 : 0;
                Object rememberedConnection = restartComposer.rememberedValue();
                if (stateChanged != 0 || rememberedConnection == empty) {
                    rememberedConnection = new ListScrollConnection(state);
                    restartComposer.updateRememberedValue(rememberedConnection);
                }
                ListScrollConnection connection = (ListScrollConnection) rememberedConnection;
                currentOverscroll = OverscrollHandlers.rememberDefault(restartComposer);
                ItemSize.Default defaultItemSize = ItemSize.Default.INSTANCE;
                SnapAnchor.Default defaultAnchor = SnapAnchor.Default.INSTANCE;
                currentConnection = connection;
                currentAnchor = defaultAnchor;
                currentPadding = defaultPadding;
                currentItemSize = defaultItemSize;
            }
            restartComposer.endDefaults();
            ScrollAxis axis = ScrollAxis.Vertical;
            // The change masks are shifted and masked into ItemList's bit layout, so changing
            // either function's parameter order requires updating these expressions.
            int shiftedDown = finalDirty >> 6;
            int shiftedUp = finalDirty << 12;
            ItemListKt.ItemList(spacing,
                    shiftedUp & 0x70000000 | (finalDirty >> 3 & 0xe | 0x6000 | finalDirty << 3 & 0x70 | finalDirty & 0x380
                    | finalDirty >> 18 & 0x1c00 | 0x380000 & shiftedDown | 0xe000000 & shiftedUp),
                    finalDirty >> 9 & 0xe | 0xd80 | 0xe000 & shiftedDown | 0x1b0000, restartComposer, currentModifier,
                    currentAlignment, content, currentConnection, currentOverscroll, currentPadding, currentItemSize, state,
                    currentAnchor, currentFling, enabled);
        } else {
            restartComposer.skipToGroupEnd();
            currentOverscroll = overscrollHandler;
            currentPadding = padding;
            currentAnchor = snapAnchor;
            currentConnection = scrollConnection;
            currentItemSize = itemSize;
            currentFling = flingHandler;
        }
        // A null scope means nothing needs restarting; otherwise the lambda replays this call with
        // the original flags and the resolved argument values.
        androidx.compose.runtime.ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BottomSheetContentRestart(spacing, changed, defaults, currentModifier, currentAlignment, content,
                    currentConnection, currentOverscroll, currentPadding, currentItemSize, state, currentAnchor,
                    currentFling, enabled));
        }
    }
}
