package com;

/**
 * Message schema description: the leading chars of info encode the flags int, and defaultInstance
 * and objects are kept as given.
 */
public final class RawMessageInfo3 implements ProtoSource {
  public final com.google.protobuf.i0 defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public RawMessageInfo3(
      com.google.protobuf.i0 defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
    int position = 0;
    // The flags span one or more chars: each char at or above 0xD800 adds 13 bits,
    // and the first char below 0xD800 supplies the highest bits and ends the value.
    {
      char c = info.charAt(position++);
      if (c < 0xD800) {
        this.flags = c;
      } else {
        // Example: chars 0xE001 then 0x0002 give 1 | (2 << 13) = 0x4001.
        int result = c & 0x1fff;
        int shift = 13;
        char cn;
        for (cn = info.charAt(position++); cn >= 0xD800; cn = info.charAt(position++)) {
          result |= (cn & 0x1fff) << shift;
          shift += 13;
        }
        this.flags = result | (cn << shift);
      }
    }
  }

  @Override
  public boolean isReady() {
    // Bit 0x2 of the decoded flags marks the message as ready.
    return (flags & 0x2) == 0x2;
  }

  @Override
  public com.google.protobuf.i0 getPayload() {
    return defaultInstance;
  }

  @Override
  public ProtoSyntax getSnapshot() {
    // Bit 0x1 selects PROTO2. With it clear, the syntax is PROTO3.
    if ((flags & 0x1) == 0x1) {
      return ProtoSyntax.PROTO2;
    }
    return ProtoSyntax.PROTO3;
  }

}
