/*
 * Receiver for layout direction, density and modifier updates. Its Companion gathers shared
 * function objects that work on any implementation. The three setters cast their first argument to
 * LayoutNodeOwner and pass the second to the matching method. NoOpSetter only reads its int
 * argument, and LayoutNodeFactory makes a new LayoutNode. LayoutNode.Q is kept alongside them.
 * Getters exist only for noOp, setModifier and setDensity.
 */
package com;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNode$a;

import org.jetbrains.annotations.NotNull;

public interface LayoutNodeOwner {
    @NotNull
    Companion companion = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        @NotNull
        public static final LayoutNode$a layoutNodeDefaults = LayoutNode.Q;
        @NotNull
        public static final LayoutNodeFactory nodeFactory = LayoutNodeFactory.INSTANCE;
        @NotNull
        public static final ModifierSetter setModifier = ModifierSetter.INSTANCE;
        @NotNull
        public static final DensitySetter setDensity = DensitySetter.INSTANCE;
        @NotNull
        public static final LayoutDirectionSetter setLayoutDirection = LayoutDirectionSetter.INSTANCE;
        @NotNull
        public static final NoOpSetter noOp = NoOpSetter.INSTANCE;

        @NotNull
        public static NoOpSetter getNoOp() {
            return noOp;
        }

        @NotNull
        public static ModifierSetter getSetModifier() {
            return setModifier;
        }

        @NotNull
        public static DensitySetter getSetDensity() {
            return setDensity;
        }
    }

    void setLayoutDirection(@NotNull LayoutDirectionSpec value);

    void setDensity(@NotNull DensitySpec value);

    void setModifier(@NotNull androidx.compose.ui.d modifier);
}
