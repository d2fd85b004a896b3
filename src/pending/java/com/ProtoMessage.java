/*
 * Protobuf-lite message with name, enabled, count and active fields. bitField0_ records which
 * fields are present: 1 for name, 2 for enabled, 4 for active and 8 for count. The static block
 * creates DEFAULT_INSTANCE and registers it with ProtoBase before any other use. dispatch answers
 * the runtime's numbered requests, returning either a new instance, a builder, the default
 * instance or the message info.
 */
package com;

public final class ProtoMessage extends ProtoBase implements ProtoMessageInfo {
   private static final ProtoMessage DEFAULT_INSTANCE;
   private int bitField0_;
   private String name_;
   private boolean enabled_;
   private int count_;
   private boolean active_;

   public ProtoMessage() {
      this.name_ = "";
   }

   public static void setName(ProtoMessage message, String name) {
      // getClass() raises a NullPointerException for a null name before the presence bit is set,
      // so a rejected call leaves the message unchanged.
      name.getClass();
      message.bitField0_ |= 1;
      message.name_ = name;
   }

   @Override
   public final Object dispatch(int method) {
      Object result;
      select: {
         // Tracing the cases: method 1 returns byte 1, method 3 returns RawMessageInfo, method 4 a
         // new message, method 5 a builder on the default instance and method 6 the default
         // instance itself; 2 and any other value throw.
         int index = method - 1;
         if (index != 0) {
            if (index != 2) {
               if (index != 3) {
                  if (index != 4) {
                     if (index != 5) {
                        throw null;
                     }

                     result = DEFAULT_INSTANCE;
                     break select;
                  }

                  result = new ProtoMessageBuilder(DEFAULT_INSTANCE);
                  break select;
               }

               result = new ProtoMessage();
               break select;
            }

            Object[] objects = new Object[]{"", "", "", "", ""};
            result = DEFAULT_INSTANCE;
            return new RawMessageInfo(result, "", objects);
         }

         result = (byte)1;
      }

      return result;
   }

   public final int getCount() {
      return this.count_;
   }

   public final String getName() {
      return this.name_;
   }

   public final boolean isEnabled() {
      return this.enabled_;
   }

   public final boolean isActive() {
      return this.active_;
   }

   public final boolean hasEnabled() {
      return (this.bitField0_ & 2) != 0;
   }

   public final boolean hasActive() {
      return (this.bitField0_ & 4) != 0;
   }

   public final boolean hasCount() {
      return (this.bitField0_ & 8) != 0;
   }

   static {
      DEFAULT_INSTANCE = new ProtoMessage();
      ProtoBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
   }
}
