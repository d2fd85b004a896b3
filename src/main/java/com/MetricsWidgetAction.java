/*
 * Defines two stateless actions for a metrics widget. Each is a singleton with type-based
 * equality, a fixed hash code and a short name from toString.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface MetricsWidgetAction {

    public final class InitMetricsWidgetAction implements MetricsWidgetAction {
        @NotNull
        public static final InitMetricsWidgetAction INSTANCE = new InitMetricsWidgetAction();

        /**
         * Any InitMetricsWidgetAction equals INSTANCE, so an extra instance made through the
         * implicit public constructor still compares equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof InitMetricsWidgetAction;
        }

        /**
         * A constant hash agrees with the type-based equals.
         */
        @Override
        public final int hashCode() {
            return -1515377813;
        }

        @Override
        @NotNull
        public final String toString() {
            return "InitMetricsWidget";
        }
    }

    public final class ToggleWidgetVisibleAction implements MetricsWidgetAction {
        @NotNull
        public static final ToggleWidgetVisibleAction INSTANCE = new ToggleWidgetVisibleAction();

        /**
         * Uses the same type-based equality as InitMetricsWidgetAction.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ToggleWidgetVisibleAction;
        }

        @Override
        public final int hashCode() {
            return -1186842802;
        }

        /**
         * toString gives the name without the Action suffix.
         */
        @Override
        @NotNull
        public final String toString() {
            return "ToggleWidgetVisible";
        }
    }
}
