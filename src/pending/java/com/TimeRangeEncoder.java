/*
 * Encodes a time range as two fields, startMs and endMs, tagged 1 and 2 through protocol tag
 * annotations that the static block builds once.
 */
package com;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements ValueEncoder {
   public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
   public static final FieldSpec startMs;
   public static final FieldSpec endMs;

   static {
      // Each field spec carries an unmodifiable annotation map holding its tag number.
      HashMap map = AnnotationMaps.mapOf(ProtoTag.class, new ProtoTagImpl(1));
      startMs = new FieldSpec("startMs", CloudBridgeSettingsCallback.unmodifiableCopy(map));
      HashMap map1 = AnnotationMaps.mapOf(ProtoTag.class, new ProtoTagImpl(2));
      endMs = new FieldSpec("endMs", CloudBridgeSettingsCallback.unmodifiableCopy(map1));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      TimeRange range = (TimeRange) value;
      EncoderContext encoderContext = (EncoderContext) context;
      // Writes the start value and then the end value from the range's millisecond fields.
      encoderContext.add(startMs, range.startMillis);
      encoderContext.add(endMs, range.endMillis);
   }
}
