/*
 * An IOException subtype that adds no fields or constructors of its own.
 */
package com;

import java.io.IOException;

public final class SerializationIOException extends IOException {
  }
