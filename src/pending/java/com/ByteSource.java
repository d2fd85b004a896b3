/*
 * Declares a closeable source that reads up to a byte count into a buffer and exposes its timeout.
 */
package com;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface ByteSource extends Closeable {
   long read(@NotNull Buffer2 sink, long byteCount) throws IOException;

   @NotNull
   SourceTimeout timeout();
}
