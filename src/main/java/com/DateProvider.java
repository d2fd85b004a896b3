package com;

/**
 * Supplies the current date to the screens (one scoped instance).
 */
public final class DateProvider {
}
