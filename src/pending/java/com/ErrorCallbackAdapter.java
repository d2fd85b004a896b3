/*
 * Forwards a two-argument Kotlin function call to the static ErrorHandler.handle, casting the
 * arguments to Event and Throwable and returning Unit.
 */
package com;

import org.xml.sax.ErrorHandler;
import android.media.metrics.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapts a two-argument function reference to ErrorHandler.handle, casting the arguments to Event
 * and Throwable.
 */
public final class ErrorCallbackAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {

   @Override
   public final Object invoke(Object first, Object second) {
      // A first argument that is not an Event throws ClassCastException here, before handle runs.
      Event event = (Event)first;
      Throwable error = (Throwable)second;
      ((ErrorHandler)this.receiver).getClass();
      ErrorHandler.handle(event, error);
      return Unit.INSTANCE;
   }

   /**
    * The receiver given here is stored by the superclass and read back in invoke.
    */
   public ErrorCallbackAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }
}
