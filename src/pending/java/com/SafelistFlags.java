/*
 * Exposes two boolean measurement flags as the isActive and isPaused states; the static
 * initializer defines them once, against the flag config URI, with default true.
 */
package com;

import android.net.Uri;

public final class SafelistFlags implements ViewState {

   public static final BooleanFlag storeNullSafelistFlag;
   public static final BooleanFlag storeSafelistFlag;

   static {
      Uri uri = FlagConfig.getUri();
      FlagBuilder builder = new FlagBuilder(uri, true, true);
      builder.defineBoolean("measurement.collection.event_safelist", true);
      storeNullSafelistFlag = builder.defineBoolean("measurement.service.store_null_safelist", true);
      storeSafelistFlag = builder.defineBoolean("measurement.service.store_safelist", true);
   }

   @Override
   public final boolean isActive() {
      // A flag value that is not a Boolean fails the cast here.
      Object params = storeNullSafelistFlag.get();
      return (Boolean)params;
   }

   @Override
   public final boolean isPaused() {
      Object params = storeSafelistFlag.get();
      return (Boolean)params;
   }
}
