/*
 * Holds a component name for SystemJobService built from the application context, so a passed
 * activity context is not retained.
 */
package com;

import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
   public final ComponentName a;

   static {
      // Registers the logger tag once, when the class loads.
      Logger2.createTag("SystemJobInfoConverter");
   }

   public SystemJobInfoConverter(@NonNull Context context) {
      this.a = new ComponentName(context.getApplicationContext(), SystemJobService.class);
   }
}
