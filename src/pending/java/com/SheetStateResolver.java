/*
 * Picks a new sheet value when the anchor set changes, staying as close as possible to the current
 * target. The order of fallbacks depends on the current value's ordinal, and nothing happens when
 * the chosen value's new anchor equals its old one. Otherwise, if the draggable state has an
 * animation target, the anchor-change callback receives the target and the last velocity; if not,
 * the settle callback receives just the target.
 */
package com;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SheetStateResolver implements AnchorResolver<SheetValue> {
    @NotNull
    public final BottomSheetState state;
    @Nullable
    public final AnchorChangeCallback onAnchorChange;
    @Nullable
    final public SettleCallback onSettle;

    public SheetStateResolver(
            @NotNull BottomSheetState state,
            @Nullable AnchorChangeCallback onAnchorChange,
            @Nullable SettleCallback onSettle
    ) {
        super();
        this.state = state;
        this.onAnchorChange = onAnchorChange;
        this.onSettle = onSettle;
    }

    @Override
    public void resolve(
            @NotNull Object currentTarget,
            @NotNull Map anchors,
            @NotNull LinkedHashMap next
    ) {
        SheetValue prev = (SheetValue)currentTarget;
        Float previousAnchor = (Float) anchors.get(prev);
        SheetValue target;
        // Ordinal 2 prefers HalfExpanded, then Expanded; ordinal 1 prefers Expanded, then
        // HalfExpanded. Each falls back to Hidden when neither is among the new anchors. Ordinal 0
        // always maps to Hidden, and any other ordinal throws.
        switch (prev.ordinal()) {
            case 2:
                target = SheetValue.HalfExpanded;
                if (next.containsKey(target)) {

                } else {
                    target = SheetValue.Expanded;
                    if (!next.containsKey(target)) {
                        target = SheetValue.Hidden;
                    }
                }
                break;
            case 1: {
                target = SheetValue.Expanded;
                if (next.containsKey(target)) {

                } else {
                    target = SheetValue.HalfExpanded;
                    if (!next.containsKey(target)) {
                        target = SheetValue.Hidden;
                    }
                }
            }
            break;
            case 0:
                target = SheetValue.Hidden;
                break;
            default:
                throw new ClosingDealException(0);
        }
        float targetAnchor = ((Number) MapUtils.getValue(target, next)).floatValue();
        // A missing old anchor never counts as equal, so the callbacks still run. E.g. old 300f
        // and new 300f returns early, while old 300f and new 0f goes on.
        if (previousAnchor != null) {
            if (targetAnchor == previousAnchor.floatValue()) {
                return;
            }
        }
        BottomSheetState bottomSheetState = this.state;
        Object value = ((ObservableState) bottomSheetState.draggableState.animationTarget).getValue();
        if (value != null) {
            Float velocity = ((Number) ((ObservableState) bottomSheetState.draggableState.lastVelocity).getValue())
                    .floatValue();
            this.onAnchorChange.invoke(target, velocity);
            return;
        }
        this.onSettle.invoke(target);
    }
}
