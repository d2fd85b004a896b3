/*
 * Assigns the given MIME type array to the editor info's contentMimeTypes field, replacing
 * whatever value it held before.
 */
package com;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoHelper {

  public static void setContentMimeTypes (
          EditorInfo editorInfo,
          String[] contentMimeTypes) {
    editorInfo.contentMimeTypes = contentMimeTypes;
  }
}
