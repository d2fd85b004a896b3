/*
 * Holds three mappings chosen by variant. Variant 0 reads the value field of an InstrumentInfo.
 * Variant 1 records an info-level network breadcrumb in Sentry and returns a new
 * PoorNetworkHiddenLogAction. Any other variant turns a layout item's width into a horizontal
 * offset.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class MappingFunction2 implements Function1 {
   public final int variant;

   public MappingFunction2(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
      case 0:
         return ((InstrumentInfo) value).value;
      case 1: {
         ScreenState3 state = (ScreenState3) value;
         io.sentry.Breadcrumb breadcrumb = new io.sentry.Breadcrumb();
         breadcrumb.setLevel(io.sentry.SentryLevel.INFO);
         breadcrumb.g = "network";
         breadcrumb.d = "PoorNetworkOrNotConnected shown";
         // The breadcrumb goes to Sentry's global API, so it is attached to whatever Sentry scope
         // is current.
         io.sentry.Sentry.addBreadcrumb(breadcrumb);
         return new PoorNetworkHiddenLogAction();
      }
      default: {
         BaseLayout layout = (LayoutItem) value;
         Number width = layout.getWidthOrNull();
         OffsetPair offset;
         if (width != null) {
            int widthValue = width.intValue();
            long packedSize = layout.packedSize;
            int invalid = OffsetInvalid.value;
            // The x offset is the low 32 bits of packedSize minus the width, and y is 0. For
            // example, a low half of 300 and a width of 120 give (180, 0).
            offset = new OffsetPair((int) (packedSize & 0xffffffffL) - widthValue, 0);
         } else {
            // A null width yields a null result, not a zero offset.
            offset = null;
         }

         return offset;
      }
      }
   }
}
