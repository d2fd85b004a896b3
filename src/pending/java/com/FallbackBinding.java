package com;

/**
 * Proto builder bound to the message given to the second constructor.
 */
public final class FallbackBinding extends ProtoBuilderBase implements ProtoMessageInfo {

   // This constructor is not meant to be used and always fails.
   public FallbackBinding() {
      super((ProtoBase)null);
      throw null;
   }

   public FallbackBinding(ProtoBase proto) {
      super(proto);
   }
}
