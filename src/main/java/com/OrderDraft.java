package com;

/**
 * The order being prepared on the order screens (one scoped instance).
 */
public final class OrderDraft {
}
