package com;

/**
 * The graph's error reporter (AppComponent case 73), handed to the Sentry startup and the main
 * activity. (com.ErrorReporter is another class: the crash-shield handler of the pending files.)
 */
public final class SentryErrorReporter implements SyncWorkerManager {
    /** The main activity's background sync at start (BaseMainActivity.AppComponents.syncWorker): the app has no sync work to run. */
    @Override
    public void run(kotlinx.coroutines.CoroutineScope scope) {
    }
}
