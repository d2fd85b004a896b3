package com;

public final class ProtoBuilder extends ProtoBuilderBase implements ProtoMessageInfo {
   public ProtoBuilder() {
      super(null);
      throw null;
   }

   public ProtoBuilder(ProtoBase message) {
      super(message);
   }
}
