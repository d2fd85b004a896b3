/*
 * Protobuf-style builder that hands a given ProtoBase buffer to its superclass.
 */
package com;

public final class EmptyStyleSheet extends ProtoBuilderBase implements ProtoMessageInfo {

  public EmptyStyleSheet() {
    super(null);
    throw null;
  }

  public EmptyStyleSheet(ProtoBase buffer) {
    super(buffer);
  }
}
