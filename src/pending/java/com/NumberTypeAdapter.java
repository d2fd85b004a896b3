/*
 * Turns a JSON number token into a Number using the NumberPolicy it was built with, returns null
 * for a null token, and throws JsonNumberException for any other token. FACTORY wraps one shared
 * instance built with the lazily parsed number policy.
 */
package com;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapterBase {
   public final NumberPolicy numberStrategy;
   public static final Factory FACTORY;

   static {
      NumberTypeAdapter adapter = new NumberTypeAdapter(NumberPolicies.LAZILY_PARSED_NUMBER);
      FACTORY = new Factory(adapter);
   }

   public NumberTypeAdapter(NumberPolicy objectNumberPolicy) {
      this.numberStrategy = objectNumberPolicy;
   }

   @Override
   public final Object read(JsonReaderSource in) throws IOException {
      JsonTokenType token = in.peek();
      // Cases match JsonTokenType ordinals, so ordinal 8 is read as null and ordinals 5 and 6 as
      // numbers; reordering that enum's constants changes which tokens are accepted.
      switch(token.ordinal()) {
      case 8:
         in.nextNull();
         return null;
      case 5:
      case 6:
         return this.numberStrategy.readNumber(in);
      default:
         StringBuilder builder = new StringBuilder();
         StringBuilder message = builder.append("Expecting number, got: ").append(token).append("; at path ");
         String path = in.getPath();
         throw new JsonNumberException(message.append(path).toString());
      }
   }

   @Override
   public final void write(JsonNumberWriter out, Object value) throws IOException {
      out.value((Number) value);
   }
}
