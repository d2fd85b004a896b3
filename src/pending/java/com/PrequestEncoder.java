/*
 * Encodes a StateFactory2 by adding the result of its createStateHolder to the EncoderContext
 * under the field key prequest. A single shared INSTANCE serves all calls.
 */
package com;

import java.io.IOException;

public final class PrequestEncoder implements TypedConverter {
   public static final PrequestEncoder INSTANCE = new PrequestEncoder();
   public static final FieldKey prequestKey = FieldKey.of("prequest");

   @Override
   public final void encode(Object obj, Object obj2) throws IOException {
      StateFactory2 request = (StateFactory2)obj;
      EncoderContext context = (EncoderContext)obj2;
      context.add(prequestKey, request.createStateHolder());
   }
}
