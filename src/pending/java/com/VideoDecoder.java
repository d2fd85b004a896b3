/*
 * Decoder contract built by the nested Factory, whose create may throw Ti3; it takes an rT2 in
 * configure, accepts input through queueSecureInputBuffer and exposes an output Surface and output
 * index.
 */
package com;

import android.content.Context;
import android.view.Surface;

import java.util.ArrayList;

public interface VideoDecoder {

    public interface Factory {
        VideoDecoder create(Context context, fi0 dataSource, hZ videoDecoderCallback, UK2 executorDispatcher) throws Ti3;
    }

    void configure(rT2 surfaceSize);

    Surface getOutputSurface();

    boolean isReady();

    int getOutputIndex();

    void flush();

    void queueSecureInputBuffer(int index, ArrayList list, o11 cryptoInfo);

    void release();

    void setStartTime(long j);
}
