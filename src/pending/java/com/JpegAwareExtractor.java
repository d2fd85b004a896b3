/*
 * Content extractor that picks one delegate at construction and forwards each supports, seek,
 * init, read and release call to it unchanged. Bit 0 of the constructor flag selects a
 * single-track JPEG extractor; otherwise a fallback extractor is used.
 */
package com;

import java.io.IOException;

public final class JpegAwareExtractor implements ContentExtractor {
    public final ContentExtractor delegate;

    public JpegAwareExtractor(int i) {
        // For example, a flag of 3 has bit 0 set and selects JPEG, while a flag of 2 does not.
        if ((i & 1) != 0) {
            // 65496 is 0xFFD8, the JPEG start-of-image marker.
            this.delegate = new SingleTrackExtractor("image/jpeg", 65496, 2);
        } else {
            this.delegate = new FallbackExtractor();
        }
    }

    @Override
    public final boolean supports(InputSource input) throws IOException {
        return this.delegate.supports(input);
    }

    @Override
    public final void seek(long offset, long time) {
        this.delegate.seek(offset, time);
    }

    @Override
    public final void init(OutputSink output) {
        this.delegate.init(output);
    }

    @Override
    public final int read(InputSource input, SeekPosition position) throws IOException {
        return this.delegate.read(input, position);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }
}
