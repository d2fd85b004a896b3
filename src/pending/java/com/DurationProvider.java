/*
 * Supplies a duration for a TimedItem at a given index.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface DurationProvider {

   long getDuration(@NotNull TimedItem item, int index);
}
