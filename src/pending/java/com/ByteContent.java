/*
 * Value holding a key, a byte payload and a type, returned by the base accessors a, b and c, with
 * equality by content.
 */
package com;

import java.util.Arrays;

public final class ByteContent extends P93 {
  public final String key;
  public final byte[] bytes;
  public final Fm2 type;

  public ByteContent(String key, byte[] bytes, Fm2 type) {
    this.key = key;
    this.bytes = bytes;
    this.type = type;
  }

  @Override
  public final String a() {
    return this.key;
  }

  @Override
  public final byte[] b() {
    return this.bytes;
  }

  @Override
  public final Fm2 c() {
    return this.type;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof P93) {
      P93 other = (P93) obj;
      if (this.key.equals(other.a())) {
        // For another ByteContent the array field is read directly; other subclasses go through
        // b().
        byte[] payload =
            other instanceof ByteContent ? ((ByteContent) other).bytes : other.b();
        // Compares contents, so equal bytes in separate arrays count as equal.
        boolean equals = Arrays.equals(this.bytes, payload);
        if (equals && this.type.equals(other.c())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the three hashes with 1000003 by XOR and multiply, using the same key, byte contents
    // and type that equals compares.
    return ((((this.key.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.bytes)) * 1000003)
        ^ this.type.hashCode();
  }
}
