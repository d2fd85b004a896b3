/*
 * Loader for models given as strings containing SVG text; the same string serves as both cache key
 * and data source.
 */
package com;

import kotlin.text.StringsKt;

public final class SvgModelLoader implements ModelLoader {

   @Override
   public final boolean handles(final Object model) {
      // The cast throws ClassCastException for a model that is not a String.
      return StringsKt.z(false, (String) model, "<svg");
   }

   @Override
   public final ModelLoader.LoadData buildLoadData(final Object model, final int width, final int height, final EncodeOptions options) {
      String source = (String) model;
      // Width, height and options play no part here; the key and the fetcher wrap the same string.
      return new ModelLoader.LoadData<>(new StringSourceKey(source), new StringInputStreamFetcher(source));
   }
}
