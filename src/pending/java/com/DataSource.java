/*
 * Interface for a source of data that is opened with a DataSpec, read through InputStream2 and
 * then closed; Factory creates new instances.
 */
package com;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface DataSource extends InputStream2 {

    public interface Factory {
        DataSource create();
    }

    void addTransferListener(TransferListener transferListener);

    void close() throws IOException;

    /**
     * Implementations that have no response headers inherit this empty map.
     */
    default Map<String, List<String>> getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    Uri getUri();

    long open(DataSpec dataSpec) throws IOException;
}
