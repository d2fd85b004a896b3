package com;

/**
 * Formats times for the screens (one scoped instance).
 */
public final class TimeFormatter {
}
