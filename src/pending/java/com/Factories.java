/*
 * Holds RequestFactory, a Base subclass whose constructor hands its encoder and config straight to
 * Base.
 */
package com;

public final class Factories {
   static {
      new Factories();
   }

   public static final class RequestFactory extends Base<RequestFactory> {
      public RequestFactory(AbstractEncoder encoder, Config config) {
         super(encoder, config);
      }
   }
}
