/*
 * Labeled is an empty type; LabeledImpl is its one shown implementation and holds two final
 * strings, a label and a value, set once in the constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Labeled {

    public final class LabeledImpl implements Labeled {
        @NotNull
        public final String label;
        @NotNull
        public final String value;

        public LabeledImpl(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }
}
