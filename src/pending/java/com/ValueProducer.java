/*
 * Single-method contract that produces a result object, given a destination sink.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ValueProducer {
    Object produce(@NotNull ValueSink destination);
}
