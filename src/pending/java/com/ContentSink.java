/*
 * Contract for a named target that opens an OutputStream for given options and may throw
 * IOException.
 */
package com;

import java.io.IOException;
import java.io.OutputStream;

public interface ContentSink {
    String getName();

    OutputStream openOutputStream(OutputConfig.Options options) throws IOException;
}
