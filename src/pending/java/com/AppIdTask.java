/*
 * Asks the client's measurement service for the app id and hands the answer to the callback; when
 * fallback() runs instead, the callback receives null.
 */
package com;

import android.os.RemoteException;

public final class AppIdTask extends ActivityBase {
   public final ValueReceiver callback;
   public final MeasurementClient client;

   public AppIdTask(MeasurementClient client, ValueReceiver callback) {
      super(client, true);
      this.callback = callback;
      this.client = client;
   }

   @Override
   public final void execute() throws RemoteException {
      MeasurementService service = this.client.service;
      Checks.notNull(service);
      service.getGmpAppId(this.callback);
   }

   @Override
   public final void fallback() {
      this.callback.deliver(null);
   }
}
