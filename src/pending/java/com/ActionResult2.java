/*
 * Result of an action as one of two variants: the shared Empty instance, or Loaded, which carries
 * an ItemList of UiState values.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ActionResult2 extends ResultContainer {

    public static final class Empty implements ActionResult2 {

        @NotNull
        public static final Empty instance = new Empty();
    }

    public static final class Loaded implements ActionResult2 {

        @NotNull
        public final ItemList<UiState> flow;

        public Loaded(@NotNull ItemList<UiState> flow) {
            this.flow = flow;
        }
    }
}
