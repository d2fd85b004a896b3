/*
 * A two-argument composable callback that renders a destination's content. Mode 0 treats the
 * destination as a notification permission screen, and any other mode treats it as a verification
 * router screen. In both branches the composer comes from the first argument, and the content is
 * called with changed flags derived from the constant 1.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;
import com.dorledor.push.permission.NotificationPermissionDestination;
import com.dorledor.verification.router.VerificationRouterDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationRouteInvoker implements Function2 {
   public final int mode;
   public final BaseDestination destination;

   public DestinationRouteInvoker(BaseDestination destination, int index, int mode) {
      this.mode = mode;
      this.destination = destination;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.mode) {
         case 0: {
            NotificationPermissionDestination permissionDestination = (NotificationPermissionDestination) this.destination;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            ((Integer) changedObject).getClass();
            permissionDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
         default: {
            VerificationRouterDestination verificationDestination = (VerificationRouterDestination) this.destination;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            ((Integer) changedObject).getClass();
            verificationDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
         }
      }
   }
}
