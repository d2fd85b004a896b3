/*
 * Creates one EmojiChecker when the class loads. Its supported field holds the result of
 * checkEmojiSupport only if EmojiCompat is already configured, and null otherwise.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmojiHolder2 {

  @NotNull
  public static final EmojiChecker instance;

  static {
    EmojiChecker dVar = new EmojiChecker();
    if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
      dVar.supported = dVar.checkEmojiSupport();
    } else {
      dVar.supported = null;
    }
    instance = dVar;
  }
}
