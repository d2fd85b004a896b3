/*
 * Provides one shared no-argument function object whose every call returns Boolean.FALSE; INSTANCE
 * passes arity 0 to the Lambda base class.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class FalseProvider extends kotlin.jvm.internal.Lambda implements Function0 {
  public static final FalseProvider INSTANCE = new FalseProvider(0);

  @Override
  public final Object invoke() {
    return Boolean.FALSE;
  }

  public FalseProvider(int i) {
    super(i);
  }
}
