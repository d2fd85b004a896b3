/*
 * Output stream that discards every byte written and only adds to the public count field how many
 * bytes each write call received.
 */
package com;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

  public long count;

  @Override
  public void write(byte[] b) {
    count += b.length;
  }

  @Override
  public void write(@NonNull byte[] b, int off, int len) {
    // Ranges outside the array are rejected, and the (off + len) < 0 test catches int overflow of
    // the sum.
    if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length) || ((off + len) < 0)) {
      throw new IndexOutOfBoundsException();
    }

    count += len;
  }

  @Override
  public void write(int b) {
    count++;
  }
}
