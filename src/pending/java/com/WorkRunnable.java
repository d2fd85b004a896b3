/*
 * Runnable that starts the given work spec through the processor and passes the runtime extras
 * along; all three fields must be set before run is called.
 */
package com;

import androidx.work.WorkerParameters;

public final class WorkRunnable implements Runnable {

   public WorkManagerImpl processor;
   public WorkSpecToken job;
   public WorkerParameters.RuntimeExtras runtimeExtras;

   @Override
   public final void run() {
      this.processor.processor.startWork(this.job, this.runtimeExtras);
   }
}
