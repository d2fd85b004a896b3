/*
 * Buffered byte sink that is also a NIO WritableByteChannel, exposing its Buffer2 and many write
 * methods for raw bytes, single bytes, ints, shorts, decimal or hex longs, UTF-8 text, byte
 * sequences and whole sources. Each write method returns the sink itself so calls can be chained,
 * and all of them, along with emit and flush, may throw IOException.
 */
package com;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import org.jetbrains.annotations.NotNull;

public interface BufferedSink extends DataSink, WritableByteChannel {
    @NotNull
    Buffer2 getBuffer();

    @NotNull
    BufferedSink write(@NotNull byte[] source) throws IOException;

    long writeAll(@NotNull ByteSource source) throws IOException;

    @NotNull
    BufferedSink writeByte(int b) throws IOException;

    @NotNull
    BufferedSink writeDecimalLong(long j) throws IOException;

    @NotNull
    BufferedSink writeHexLong(long j) throws IOException;

    @NotNull
    BufferedSink writeInt(int i) throws IOException;

    @NotNull
    BufferedSink writeShort(int i) throws IOException;

    @NotNull
    BufferedSink writeUtf8(@NotNull String string) throws IOException;

    @NotNull
    BufferedSink writeUtf8Range(@NotNull String str, int i, int i2) throws IOException;

    @NotNull
    BufferedSink writeByteString(@NotNull ByteSequence byteString) throws IOException;

    @NotNull
    BufferedSink writeBytes(@NotNull byte[] source, int i) throws IOException;

    @NotNull
    BufferedSink emit() throws IOException;

    @Override
    void flush() throws IOException;
}
