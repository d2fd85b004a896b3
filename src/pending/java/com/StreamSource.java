package com;

import java.io.IOException;
import java.io.InputStream;

/**
 * Names a source and opens an InputStream for the given request parameters; opening may throw
 * IOException.
 */
public interface StreamSource {
  String getName();

  InputStream openStream(StreamRequest.Params param)
      throws IOException;
}
