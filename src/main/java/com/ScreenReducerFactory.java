/*
 * Flow use case bound to the AwaitPrimaryAccountChange command. Handling a command takes the
 * container's alert source, limits it to its first item, and wraps the result in an
 * AlertListeningFlow, which is returned directly.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class ScreenReducerFactory extends AbstractFlowUseCase<AwaitPrimaryAccountChange, Object,
    AlertListenState> {

  public ScreenReducerFactory(@NotNull AppContainer dependencies) {
    super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AwaitPrimaryAccountChange.class), false);
    this.dependencies = dependencies;
  }

  @NotNull
  public final AppContainer dependencies;

  @Override
  public final Object handleCommand2(Continuation context, Object args) {
    AwaitPrimaryAccountChange actionResult = (AwaitPrimaryAccountChange) args;
    // take(1) makes the flow complete right after its first emission, so at most one alert passes
    // through.
    Flow source = FlowKt.take(this.dependencies.alertSource, 1);
    return new AlertListeningFlow(source);
  }
}
