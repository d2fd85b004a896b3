/*
 * A value paired with an enabled flag, in two forms. DelegatingValue reads both the flag and the
 * value from a StateSource on every call, so changes to the source show through. StaticValue fixes
 * both when it is constructed.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ValueHolder7 extends ValueHolder<Object> {
    /**
     * Holds no copy: each getter reads the current state of source.
     */
    public static final class DelegatingValue implements ValueHolder7, ValueHolder<Object> {
        @NotNull
        public final StateSource source;

        public DelegatingValue(@NotNull StateSource stateSource) {
            this.source = stateSource;
        }

        @Override
        public boolean isEnabled() {
            return this.source.enabled;
        }

        @Override
        @NotNull
        public Object getValue() {
            return this.source.getValue();
        }
    }

    boolean isEnabled();

    /**
     * Value and flag never change after construction.
     */
    public static final class StaticValue implements ValueHolder7 {
        @NotNull
        public final Object value;
        public final boolean enabled;

        public StaticValue(@NotNull Object obj, boolean z) {
            this.value = obj;
            this.enabled = z;
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        @NotNull
        public Object getValue() {
            return this.value;
        }
    }
}
