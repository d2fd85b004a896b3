/*
 * Defers an activity-resize notification by capturing the height, width and extras, then
 * forwarding them in that order to the callback held by the owning proxy when run.
 */
package com;

import android.os.Bundle;

public final class ActivityResizedRunnable implements Runnable {
   public final TabsCallbackProxy owner;
   public final int height;
   public final int width;
   public final Bundle extras;

   public ActivityResizedRunnable(TabsCallbackProxy owner, int height, int width, Bundle extras) {
      this.owner = owner;
      this.height = height;
      this.width = width;
      this.extras = extras;
   }

   @Override
   public final void run() {
      // The callback is read from the owner when run executes, not at construction.
      TabsCallback callback = this.owner.callback;
      callback.onActivityResized(this.height, this.width, this.extras);
   }
}
