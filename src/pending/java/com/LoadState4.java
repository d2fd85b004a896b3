/*
 * Four fixed load states: idle, loading, success and failure. Each is a payload-free subclass with
 * one shared INSTANCE, so a state can be checked by type or compared with those instances.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract class LoadState4 extends KindBase {

  public static final class Failure extends LoadState4 {
    @NotNull
    public static final LoadState4.Failure INSTANCE = new LoadState4.Failure();
  }

  public static final class Idle extends LoadState4 {
    @NotNull
    public static final LoadState4.Idle INSTANCE = new LoadState4.Idle();
  }

  public static final class Loading extends LoadState4 {
    @NotNull
    public static final LoadState4.Loading INSTANCE = new LoadState4.Loading();
  }

  public static final class Success extends LoadState4 {
    @NotNull
    public static final LoadState4.Success INSTANCE = new LoadState4.Success();
  }
}
