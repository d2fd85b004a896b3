/*
 * Click listener that sends a click to one of two static handlers chosen by kind, passing along
 * the stored listener, the payload and the clicked view.
 */
package com;

import android.view.View;

import com.dorsalin.sdk.models.InAppMessagePayloadButton;
import com.dorsalin.sdk.view.InAppMessageDialog;

public final class ClickRouter implements View.OnClickListener {
   public final int kind;
   public final View.OnCreateContextMenuListener listener;
   public final Object payload;

   public ClickRouter(View.OnCreateContextMenuListener listener, Object payload, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.payload = payload;
   }

   @Override
   public final void onClick(View view) {
      // Kind 0 expects an in-app message dialog with a button payload, and every other kind goes
      // to the second handler. The listener and payload must match the kind, or the casts throw
      // ClassCastException.
      switch (this.kind) {
         case 0:
            InAppMessageDialog.c((InAppMessageDialog) this.listener, (InAppMessagePayloadButton) this.payload, view);
            break;
         default:
            com.ixrevan.sns.internal.features.presentation.camera.photo.a.a((com.ixrevan.sns.internal.features.presentation.camera.photo.a) this.listener,
                  (com.ixrevan.sns.internal.features.presentation.camera.photo.b.b_2) this.payload, view);
      }
   }
}
