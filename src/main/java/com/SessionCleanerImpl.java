package com;

/**
 * Cleans up after a session ends (unshared: each caller gets its own).
 */
public final class SessionCleanerImpl {
    public final AppLifecycle appLifecycle;
    public final LinkOpener linkOpener;

    public SessionCleanerImpl(AppLifecycle appLifecycle, LinkOpener linkOpener) {
        this.appLifecycle = appLifecycle;
        this.linkOpener = linkOpener;
    }
}
