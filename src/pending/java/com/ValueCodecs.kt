/*
 * Holds shared codecs, each pairing a save-side transform with a restore-side function, plus a
 * helper that encodes a nullable value with false as the fallback. As a Kotlin object, it builds
 * all these codecs once, on first access, and every caller shares them.
 */
package com

object ValueCodecs {

  val byteCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          ByteTransform(2, 0.toByte()),
          ByteInvoker(4),
      )

  val booleanCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          BooleanTransform(1, 0.toByte()),
          BooleanInvoker(8),
      )

  val stringCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          StringTransform(1),
          StringInvoker(5),
      )

  val intCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          ValueSelector(),
          AccountMapper(5),
      )

  val floatCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          FloatTransform(),
          FloatInvoker(2),
      )

  val longCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          LongTransform(),
          ResultMapper(4),
      )

  val doubleCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          DoubleTransform(),
          DoubleInvoker(4),
      )

  val shortCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          ShortTransform(1, 0.toByte()),
          FieldGetter(4),
      )

  val charCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          CharTransform(2, 0.toByte()),
          ResultMapper2(4),
      )

  val listCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          ListTransform(),
          ListInvoker(2),
      )

  val mapCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          MapTransform(3),
          MapInvoker(7),
      )

  val setCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          SetTransform(0),
          SetInvoker(5),
      )

  val pairCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          PairTransform(1),
          PairInvoker(5),
      )

  val uuidCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          UuidTransform(),
          UuidInvoker(3),
      )

  val urlCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          UrlTransform(),
          UrlInvoker(3),
      )

  val dateCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          DateTransform(),
          DateInvoker(4),
      )

  val enumCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          EnumTransform(1),
          CategoryCallback(2),
      )

  /**
   * This codec uses inline lambdas. Save turns a packed color into an ARGB Int, and restore
   * reverses it. Because false marks the unset color, the saved form is either false or an Int.
   */
  val uuidOptionCodec: FunctionPair<*, *> =
      FunctionPair(
          { _: ListScope, color: PackedColor ->
            val packed = color.value
            // The unset value is saved as false.
            if (packed == 16L) {
              false
            } else {
              ColorConversions.toArgb(packed)
            }
          },
          { saved: Any? ->
            if (saved == false) {
              // A saved false is restored as an unspecified color rather than being converted.
              PackedColor(PackedColor.UNSPECIFIED)
            } else {
              // Any other saved value must be an Int. Anything else fails this cast with a
              // ClassCastException.
              PackedColor(ColorConversions.fromArgb(saved as Int))
            }
          },
      )

  /**
   * This codec and timeCodec use FunctionPair instead of ComposedItemsProvider.
   */
  val colorOptionCodec: FunctionPair<*, *> =
      FunctionPair(
          OptionTransform(0),
          OptionInvoker(3),
      )

  val timeCodec: FunctionPair<*, *> =
      FunctionPair(
          TimeTransform(),
          TimeInvoker(5),
      )

  val colorCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          DurationTransform(),
          FunctionDispatcher(4),
      )

  val rangeCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          ColorTransform(2, 0.toByte()),
          ColorInvoker(4),
      )

  val pointCodec: ComposedItemsProvider<*, *> =
      ComposedItemsProvider(
          MultiModeFunction(),
          RangeInvoker(4),
      )

  /**
   * Encodes a value that may be null, and never returns null. If the value is null, the encoder is
   * not called and false is returned. If the encoder returns null, the result is also false. So a
   * restore side must treat false as absent, and an encoding that is itself false cannot be told
   * apart from no value.
   */
  @JvmStatic
  fun <T : ValueEncoder<Original, Saveable>, Original, Saveable> encodeOrFalse(
      value: Original?,
      encoder: T,
      scope: ListScope,
  ): Any {
    if (value != null) {
      // The encoder is reached only with a non-null value. For example, encodeOrFalse(null,
      // encoder, scope) returns false without touching the encoder.
      val obj = encoder.encode(scope, value)
      if (obj != null) {
        return obj
      }
    }
    return false
  }
}
