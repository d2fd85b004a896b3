package com;

public final class MessageInfoFactory implements ClassLookup {
   public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

   @Override
   public final SelectionSource lookup(Class messageType) {
      if (!LiteMessage.class.isAssignableFrom(messageType)) {
         throw new IllegalArgumentException("Unsupported message type: ".concat(messageType.getName()));
      } else {
         try {
            return (SelectionSource) LiteMessage.getDefaultInstance(messageType.asSubclass(LiteMessage.class)).dispatch(3);
         } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(messageType.getName()), e);
         }
      }
   }

   @Override
   public final boolean contains(Class messageType) {
      return LiteMessage.class.isAssignableFrom(messageType);
   }
}
