/*
 * Holds a CompletionSource and, on construction, attaches itself under a fixed device-performance
 * callbacks interface descriptor.
 */
package com;

public final class DevicePerformanceCallbacksStub extends BaseSavedState {
   public final CompletionSource callback;

   public DevicePerformanceCallbacksStub(CompletionSource callback) {
      this.callback = callback;
      this.attachInterface(this, "com.google.android.gms.deviceperformance.internal.IDevicePerformanceCallbacks");
   }
}
