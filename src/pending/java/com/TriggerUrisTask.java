/*
 * Runnable that makes sure the measurement service is initialized, fetches the trigger URIs for
 * the stored params and triggers, and passes the list to the callback. A RemoteException thrown by
 * the callback is logged with the app id instead of being propagated.
 */
package com;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public final class TriggerUrisTask implements Runnable {

  public final zzr triggers;
  public final Bundle params;
  public final ResultCallback3 callback;
  public final String appId;
  public final MeasurementBinder service;

  public TriggerUrisTask(MeasurementBinder binder, zzr triggers, Bundle params, ResultCallback3 callback, String str) {
    this.service = binder;
    this.triggers = triggers;
    this.params = params;
    this.callback = callback;
    this.appId = str;
  }

  @Override
  public final void run() {
    ResultCallback3 callback = this.callback;
    MeasurementBinder binder = this.service;
    MeasurementService measurementService = binder.measurementService;
    measurementService.ensureInitialized();
    List uris = measurementService.getTriggerUris(params, triggers);
    try {
      callback.onResult(uris);
    } catch (RemoteException e) {
      // The app id is passed to the error log so a failed delivery can be traced to the app that
      // requested it.
      measurementService.getLog().error.log(this.appId, e, "Failed to return trigger URIs for app");
    }
  }
}
