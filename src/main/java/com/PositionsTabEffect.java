/*
 * Declares the effects the Positions tab can emit, each a final class whose public final fields
 * are set once in its constructor. None overrides equals, so two effects with equal fields are
 * still different objects; receivers tell variants apart by class and read the fields directly.
 */
package com;

import org.jetbrains.annotations.NotNull;

/**
 * Event variants; EmptyEvent and IdleEvent are singletons, while the others carry a timestamp in
 * milliseconds, text, or a key and value pair.
 */
public interface PositionsTabEffect {

    final class ElapsedTime implements PositionsTabEffect {
        public final long timeMillis;

        public ElapsedTime(long timeMillis) {
            this.timeMillis = timeMillis;
        }
    }

    final class ErrorMessage implements PositionsTabEffect {
        @NotNull
        public final String key;

        @NotNull
        public final String value;

        /**
         * Fields are annotated NotNull, but the constructor itself performs no check.
         */
        public ErrorMessage(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Same fields as TimedLabel except the string's name, so only the class tells a code from a
     * label.
     */
    final class TimedCode implements PositionsTabEffect {
        public final long timeMillis;
        @NotNull
        public final String code;

        public TimedCode(long timeMillis, String code) {
            this.timeMillis = timeMillis;
            this.code = code;
        }
    }

    final class TimedLabel implements PositionsTabEffect {
        public final long timeMillis;
        @NotNull
        public final String label;

        public TimedLabel(long timeMillis, String label) {
            this.timeMillis = timeMillis;
            this.label = label;
        }
    }

    /**
     * Carries no data, so the shared INSTANCE is used rather than new objects.
     */
    final class EmptyEvent implements PositionsTabEffect {
        @NotNull
        public static final EmptyEvent INSTANCE = new EmptyEvent();
    }

    final class IdleEvent implements PositionsTabEffect {
        @NotNull
        public static final IdleEvent INSTANCE = new IdleEvent();
    }

    /**
     * Unlike the other variants' strings, text has no NotNull annotation.
     */
    final class TextEvent implements PositionsTabEffect {
        public final String text;

        public TextEvent(String text) {
            this.text = text;
        }
    }
}
