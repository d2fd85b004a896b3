/*
 * Function1 whose behaviour is chosen by kind; first and second are cast to the types that branch
 * needs.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfiguredInvoker implements Function1 {

   public final Object second;
   public final Object first;
   public final int kind;

   public ConfiguredInvoker(int kind, Object f, Object s) {
      this.kind = kind;
      this.first = f;
      this.second = s;
   }

   @Override
   public final Object invoke(Object obj) {
      Unit unit;
      // Kind 0 treats the argument as a DrawScope: it draws the content first, then draws the
      // Outline over it using the ImageBitmap. Any other kind builds a TpSlUpdate from the
      // DataStore argument and the sl value of TpSlInputs, then hands it to the consumer.
      switch (kind) {
         case 0:
            final Outline f_ = (Outline)this.first;
            final ImageBitmap s_ = (ImageBitmap)this.second;
            final DrawScope t = (DrawScope)obj;
            t.drawContent();
            DrawScope2.drawOutlineWithDefaults(t, f_, s_, 0.0F, null, 60);
            unit = Unit.INSTANCE;
            break;
         default:
            final Function1Consumer consumer = (Function1Consumer)this.first;
            final TpSlInputs s = (TpSlInputs)this.second;
            final DataStore storeContext = (DataStore)obj;
            consumer.accept(new TpSlUpdate(storeContext, s.sl.value, false, 24));
            unit = Unit.INSTANCE;
            break;
      }
      return unit;
   }
}
