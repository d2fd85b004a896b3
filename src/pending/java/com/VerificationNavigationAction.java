/*
 * Function reference that navigates for verification. On each call it reads the current
 * verification state from the receiver; a Card state goes to CardVerificationDestination with its
 * destination data, and any other state goes to VerificationRouterDestination.
 */
package com;

import com.pellaza.core.navigation2.RegularDestination;
import com.dorledor.cardVerification.main.CardVerificationDestination;
import com.dorledor.verification.router.VerificationRouterDestination;

import dev.olshevski.navigation.reimagined.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerificationNavigationAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {

     /**
      * The arguments describe the referenced function to FunctionReferenceImpl. The receiver must
      * be a SyncedStateHolder, because invoke casts it.
      */
     public VerificationNavigationAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

    @Override
    public final Object invoke() {
       SyncedStateHolder settingWebViewHolder = (SyncedStateHolder)this.receiver;
       // The state is read fresh on every invocation, so the destination follows the latest state
       // rather than one captured earlier.
       VerificationState verificationState = (VerificationState) settingWebViewHolder.combinedState.getState.invoke();
       NavController<RegularDestination> destinationNavController = settingWebViewHolder.validator.navController;
       if (destinationNavController == null) {
         destinationNavController = null;
      }

      dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(destinationNavController, verificationState instanceof VerificationState.Card ? new CardVerificationDestination(((VerificationState.Card) verificationState).destinationData) : new VerificationRouterDestination(4));
       return Unit.INSTANCE;
   }
}
