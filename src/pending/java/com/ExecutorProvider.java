/*
 * Holds a string-append helper, and acts both as a listener callback and as a component factory
 * that returns a shared scheduled executor.
 */
package com;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider implements ListenerSet.Callback, Binder2 {
   /**
    * Appends the value and then the separator, and returns the builder's full text; for example,
    * on an empty builder, 7 and ',' give "7,".
    */
   public static String appendWithSeparator(StringBuilder builder, Object value, char separator) {
      builder.append(value);
      builder.append(separator);
      return builder.toString();
   }

   @Override
   public void invoke(Object listener) {
      ((JsonWriterHolder) listener).getClass();
   }

   @Override
   public Object create(DependencyContainer container) {
      return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
   }
}
