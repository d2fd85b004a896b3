/*
 * Serves a string as an in-memory UTF-8 byte stream, reported as local data. Nothing is opened, so
 * cancel and cleanup have nothing to release.
 */
package com;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class StringInputStreamFetcher implements ResourceFetcher<InputStream> {
    public final String data;

    public StringInputStreamFetcher(String data) {
        this.data = data;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final DataOrigin getDataSource() {
        return DataOrigin.LOCAL;
    }

    @Override
    public final void loadData(FetchPriority priority, ResourceFetcher.Callback<? super InputStream> callback) {
        Charset charset = Charsets.UTF_8;
        // Runs synchronously: the callback receives the stream before `loadData` returns, and the
        // priority is ignored. For example, "é" becomes 2 bytes.
        callback.onDataReady(new ByteArrayInputStream(this.data.getBytes(charset)));
    }
}
