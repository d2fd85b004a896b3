/*
 * A function reference taking an AttributeStore. Invoking it casts the bound receiver to
 * CampaignShownChecker. It then starts a coroutine with the IO dispatcher on that receiver's
 * dispatcher scope, running an EventReceivedContinuation built from the store and the receiver,
 * and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LaunchFunction
          extends kotlin.jvm.internal.FunctionReferenceImpl
          implements Function1 {

   /**
    * The arguments go unchanged to FunctionReferenceImpl, which keeps the bound receiver read in
    * invoke.
    */
   public LaunchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object attributeStore) {
      AttributeStore p0 = (AttributeStore) attributeStore;
      CampaignShownChecker receiver = (CampaignShownChecker) this.receiver;
      kotlinx.coroutines.CoroutineScope dispatcher = receiver.dispatcher;
      CoroutineContext2 context = DefaultDispatchers.DEFAULT;
      CoroutineLauncher.startCoroutine(dispatcher, BackgroundDispatchers.IO, new EventReceivedContinuation(p0, receiver, null), 2);
      return Unit.INSTANCE;
   }

   // Subclass of FunctionReferenceBase with Function1 interface for
   // coroutine launch with AttributeStore parameter
}
