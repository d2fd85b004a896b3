/*
 * Runnable that writes an owner id and version into the cache store's index, unless the manager's
 * session exists and has already been closed.
 */
package com;

public final class CacheRefresher implements Runnable {
    public final long owner;
    public final String version;
    public final CacheController key;

    public CacheRefresher(CacheController key, long owner, String version) {
        this.key = key;
        this.owner = owner;
        this.version = version;
    }

    @Override
    public final void run() {
        CacheController controller = this.key;
        CacheManager manager = controller.manager;
        CacheSession session = manager.session;
        // A null session does not stop the update; only a non-null, closed session does.
        if (session != null && session.closed.get()) {
            return;
        }
        manager.store.index.update(this.owner, this.version);
    }
}
