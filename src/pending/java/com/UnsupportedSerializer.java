/*
 * Placeholder serializer: it reports its element serializer as its only child, but deserialize,
 * getDescriptor and serialize all throw IllegalStateException.
 */
package com;

public final class UnsupportedSerializer implements GenericSerializer<Object> {
  public final ValueSerializer<Object> elementSerializer;

  public UnsupportedSerializer(ValueSerializer<Object> serializer) {
    this.elementSerializer = serializer;
  }

  /**
   * The only call that succeeds; it builds a new one-element array on each call.
   */
  @Override
  public ValueSerializer<?>[] childSerializers() {
    return new ValueSerializer[] {
      this.elementSerializer
    };
  }

  @Override
  public Object deserialize(ValueDecoder decoder) {
    throw new IllegalStateException("unsupported");
  }

  @Override
  public TypeDescriptor getDescriptor() {
    throw new IllegalStateException("unsupported");
  }

  @Override
  public void serialize(ValueEncoder encoder, Object value) {
    throw new IllegalStateException("unsupported");
  }
}
