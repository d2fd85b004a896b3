/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute queues
 * each command inside a TaskRunnable and starts the queue when no task is active. scheduleNext
 * removes the next task, records it as active and hands it to the delegate. Both methods touch the
 * queue and activeTask only while holding lock.
 */
package com;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class SerialExecutor2 implements Executor {
  @NotNull
  public final Executor delegate;
  
  @NotNull
  public final ArrayDeque<Runnable> taskQueue = new ArrayDeque<Runnable>();
  
  public Runnable activeTask;
  
  @NotNull
  public final Object lock = new Object();
  
  public SerialExecutor2(@NotNull Executor paramExecutor) { this.delegate = paramExecutor; }
  
  public final void scheduleNext() {
    synchronized (this.lock) {
      Runnable runnable;
      // An empty queue leaves activeTask null, so the next execute call starts the chain again.
      this.activeTask = runnable = this.taskQueue.poll();
      if (runnable != null)
        this.delegate.execute(runnable); 
      Unit unit = Unit.INSTANCE;
      return;
    } 
  }
  
  @Override
  public final void execute(@NotNull final Runnable command) {
    synchronized (this.lock) {
      this.taskQueue.offer(new TaskRunnable(5, command, this));
      // A task already active means it is running, so the new one waits in the queue instead of
      // starting in parallel.
      if (this.activeTask == null)
        scheduleNext(); 
      Unit unit = Unit.INSTANCE;
      return;
    } 
  }
}
