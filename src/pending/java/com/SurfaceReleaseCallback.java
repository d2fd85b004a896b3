/*
 * Consumes a surface request result by logging that the surface may be released and then
 * completing the stored completer, if there is one.
 */
package com;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;

public final class SurfaceReleaseCallback implements Consumer {
   public final androidx.camera.view.c.a listener;

   public SurfaceReleaseCallback(Completer completer) {
      this.listener = completer;
   }

   @Override
   public final void accept(Object value) {
      SurfaceRequest.Result surfaceRequestResult = (SurfaceRequest.Result)value;
      Logger.d("SurfaceViewImpl", "Safe to release surface.");
      androidx.camera.view.c.a callback = this.listener;
      // With a null completer only the log line runs. The result value is cast but never read.
      if (callback != null) {
         ((Completer)callback).complete();
      }

   }
}
