/*
 * Stores timestamp records and reads one back as a boxed Long by string key.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface TimestampStore {
   void store(@NotNull TimestampRecord record);

   Long readTimestamp(@NotNull String str);
}
