/*
 * Declares a read-side contract over a byte source. Callers can require or request a byte count,
 * search for byte strings or single bytes, read primitives, text, byte strings and arrays, skip
 * bytes, select among options, and get an InputStream or the backing Buffer. It extends
 * javax.xml.transform.Source and ReadableByteChannel, so an implementer must also supply the
 * channel's read, isOpen and close methods and the Source system-id accessors.
 */
package com;

import androidx.media3.decoder.Buffer;
import androidx.datastore.preferences.protobuf.ByteString;
import coil.request.Options;
import okio.Sink;
import javax.xml.transform.Source;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;

public interface BufferedSource extends Source, ReadableByteChannel {
    long locate(@NotNull ByteString bytes) throws IOException;

    /**
     * require returns nothing and request returns a boolean, so only request gives back a value
     * for a byte-count demand.
     */
    void require(long byteCount) throws IOException;

    long search(@NotNull ByteString bytes) throws IOException;

    long indexOf(byte b, long fromIndex, long toIndex) throws IOException;

    @NotNull
    ByteString readByteString(long byteCount) throws IOException;

    long readLongValue() throws IOException;

    @NotNull
    InputStream inputStream();

    @NotNull
    String readText(long length) throws IOException;

    @NotNull
    byte[] readByteArray() throws IOException;

    int select(@NotNull Options options) throws IOException;

    @NotNull
    Buffer getBuffer();

    void readFully(@NotNull Buffer sink, long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    long readAll(@NotNull Sink sink) throws IOException;

    @NotNull
    String readText() throws IOException;

    byte readByte() throws IOException;

    void readFully(@NotNull byte[] sink) throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    short readShort() throws IOException;

    void skip(long byteCount) throws IOException;

    @NotNull
    String readString(@NotNull Charset charset) throws IOException;

    boolean rangeEquals(long offset, @NotNull ByteString bytes) throws IOException;
}
