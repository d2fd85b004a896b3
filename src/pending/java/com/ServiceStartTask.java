/*
 * Copies the captured SessionState, replacing the second and third constructor arguments with
 * requestCode and flags. Session id, byte counts, module names, languages and intents are passed
 * through from the source. The new state is delivered to the listener when the task runs.
 */
package com;

public final class ServiceStartTask implements java.lang.Runnable {
    public final SessionListener listener;
    public final SessionState source;
    public final int requestCode;
    public final int flags;

    public ServiceStartTask(SessionListener listener, SessionState source, int requestCode, int flags) {
        this.listener = listener;
        this.source = source;
        this.requestCode = requestCode;
        this.flags = flags;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionState source = this.source;
        int sessionId = source.sessionId;
        // A fresh object is built rather than changing source, so the captured state is left as it
        // was.
        SessionState newParams = new SessionState(sessionId, this.requestCode, this.flags, source.bytesDownloaded, source.totalBytes, source.moduleNames, source.languages, source.resolutionIntent, source.splitIntents);
        this.listener.onUpdate(newParams);
    }
}
