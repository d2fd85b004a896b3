/*
 * Creates a platform text-classification request builder over the given text and its start-to-end
 * range, leaving further configuration and building to the caller.
 */
package com;

import android.view.textclassifier.TextClassification;

public final class TextRequestBuilders {
   public static TextClassification.Request.Builder createRequestBuilder(CharSequence text, int startIndex, int endIndex) {
      return new TextClassification.Request.Builder(text, startIndex, endIndex);
   }
}
