/*
 * Holds the suspended state of Auth2LoadCountriesCommandHandler.handleCommand as a coroutine
 * continuation. When resumed, invokeSuspend saves the result and flags labelState, then calls
 * handleCommand again with this object, so the handler continues from the saved label.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.auth.auth2.mvu.commandHandlers.Auth2LoadCountriesCommandHandler", f = "Auth2LoadCountriesCommandHandler.kt", l = {18}, m = "handleCommand")
public final class LoadCountriesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final Auth2LoadCountriesCommandHandler handler;
  public Object result;
  public int labelState;

  public LoadCountriesContinuation(Auth2LoadCountriesCommandHandler handler, Continuation<? super LoadCountriesContinuation> continuation) {
    super((Continuation) continuation);
    this.handler = handler;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // The sign bit tells handleCommand that this call is a resumption rather than a fresh call;
    // the other bits keep the label.
    this.labelState |= Integer.MIN_VALUE;
    return this.handler.handleCommand(this);
  }
}
