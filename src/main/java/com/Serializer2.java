/*
 * Declares a contract for turning Payload objects into bytes and back, plus reading typed objects
 * from a character Reader and writing any object as text to a buffered writer.
 */
package com;

import android.car.occupantconnection.Payload;
import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;

import org.jetbrains.annotations.NotNull;

public interface Serializer2 {
    void serialize(@NotNull Payload payload, @NotNull OutputStream outputStream) throws Exception;

    /**
     * Unlike the write methods, declares no checked exception.
     */
    Payload deserialize(@NotNull BufferedInputStream inputStream);

    <T> T deserializeFrom(@NotNull Reader reader, @NotNull Class<T> cls);

    void serializeTo(@NotNull Object obj, @NotNull BufferedWriter bufferedWriter) throws IOException;
}
