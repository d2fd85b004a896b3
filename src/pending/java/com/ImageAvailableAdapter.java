/*
 * Adapter with two roles that stores a receiver and an argument as plain Objects. As an image
 * listener it forwards both, plus the reader, to NoMetadataImageReader.a. As a provider, get adds
 * the argument's items to a CollectorHolder's collector and returns null.
 */
package com;

import androidx.camera.core.imagecapture.NoMetadataImageReader;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageAvailableAdapter implements
    androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener, Resolver.Provider {

  public final Object receiver;
  public final Object argument;

  public ImageAvailableAdapter(Object obj, Object obj2) {
    this.receiver = obj;
    this.argument = obj2;
  }

  @Override
  public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
    NoMetadataImageReader.a(
        (NoMetadataImageReader) this.receiver,
        (ImageReaderProxy.OnImageAvailableListener) this.argument,
        imageReaderProxy);
  }

  @Override
  public Object get() {

    // The role in use decides the runtime types of both fields; a mismatch fails here with
    // ClassCastException.
    CollectorHolder collectorHolder = (CollectorHolder) this.receiver;

    Iterable values = (Iterable) this.argument;
    collectorHolder.collector.addAll(values);
    return null;
  }
}
