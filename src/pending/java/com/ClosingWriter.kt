/*
 * Serializes one value to the scope's file. It refuses to run once the scope is closed, writes
 * through StoreSerializer, and flushes before both streams close.
 */
package com

internal class ClosingWriter<T>(
    fileSystem: FileSystem2,
    path: Path2,
) : DataFileScope<T>(fileSystem, path),
    DataWriter<T> {
    override suspend fun writeAndClose(data: T) {
        check(!closed.get()) { "This scope has already been closed." }
        fileSystem.sink(path).use { bufferedSink ->
            OutputStreamWrapper(bufferedSink.outputStream()).use {
                StoreSerializer.writeTo(data, it)
                bufferedSink.flush()
            }
        }
    }
}
