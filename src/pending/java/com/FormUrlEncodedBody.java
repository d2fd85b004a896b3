/*
 * An HTTP request body in form URL-encoded format, built from parallel name and value lists. A
 * single routine does two jobs. It either writes the name=value pairs straight into a sink's
 * buffer, or, in measure mode, writes them into a scratch buffer and returns the byte count.
 * contentLength uses measure mode and writeTo uses write mode, so the two always agree on the
 * bytes.
 */
package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class FormUrlEncodedBody extends RequestBody {
    @NotNull
    public static final MediaType CONTENT_TYPE;

    @NotNull
    public final List<String> names;
    @NotNull
    public final List<String> values;

    public FormUrlEncodedBody(@NotNull ArrayList list, @NotNull ArrayList list2) {
        // Names and values are paired by index. The values list needs at least as many entries as
        // names, or get throws while writing.
        this.names = Util.toImmutableList(list);
        this.values = Util.toImmutableList(list2);
    }

    public final long writeOrMeasure(BufferedSink sink, boolean z) {
        // In measure mode (z true) a fresh buffer is used, so sink is never touched and may be
        // null, as in contentLength.
        Buffer buffer = z ? new Buffer() : sink.getBuffer();
        int size = this.names.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                // Bytes 38 and 61 are '&' and '='. An '&' goes before every pair except the first,
                // giving a=1&b=2 for two pairs.
                buffer.writeByte(38);
            }
            buffer.writeUtf8(this.names.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8(this.values.get(i));
        }
        // Write mode always returns 0; only measure mode reports a length.
        if (!z) {
            return 0;
        }
        // For pairs ("a","1") and ("b","22"), the text a=1&b=22 gives 8 bytes. The scratch buffer
        // is cleared after reading its size.
        long j = buffer.size;
        buffer.clear();
        return j;
    }

    @Override
    public final long contentLength() {
        return writeOrMeasure(null, true);
    }

    @Override
    @NotNull
    public final MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public final void writeTo(@NotNull BufferedSink bufferedSink) throws IOException {
        writeOrMeasure(bufferedSink, false);
    }

    public static final class Builder {

        @NotNull
        public final ArrayList names = new ArrayList();
        @NotNull
        public final ArrayList values = new ArrayList();
    }

    static {
        Pattern pattern = MediaType.TOKEN_PATTERN;
        CONTENT_TYPE = MediaType.MediaTypeParser.parse("application/x-www-form-urlencoded");
    }
}
