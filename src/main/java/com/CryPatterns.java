/*
 * Compiles two regular expressions: one for lowercase underscore-separated names, one for
 * backslash-separated names that start with Real.
 */
package com;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class CryPatterns {
  @NotNull
  public static final Regex standCrPattern;
  
  @NotNull
  public static final Regex realCryPattern;
  
  static {
    standCrPattern = new Regex("^(stand|cent|pro|zero)_cr_[a-z]{2,3}(_[A-Z]{2})?$");
    // Each doubled backslash pair in the Java literal matches one literal backslash, so text like
    // Real\Pro_cry\USD\anything fits.
    realCryPattern = new Regex("^Real\\\\(Cent|Pro|Standard|ramadan)_cry\\\\[A-Z]{2,3}\\\\.*$");
  }
}
