/*
 * Provides Callable tasks, chosen by kind, for use with executors. Kind 0 refreshes a
 * HostnameCache with the local machine's canonical host name. Every other kind returns whatever
 * the stored resolver produces.
 */
package com;

import io.sentry.HostnameCache;
import java.net.InetAddress;
import java.util.concurrent.Callable;

public final class HostNameResolveTask implements Callable {
    public final int kind;
    public final Object target;

    public HostNameResolveTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                HostnameCache hostnameCache = (HostnameCache) this.target;
                try {
                    hostnameCache.cache.getClass();
                    hostnameCache.hostname = InetAddress.getLocalHost().getCanonicalHostName();
                    // Sets the next refresh time to now plus the cache's TTL; for example, a TTL
                    // of 60000 ms allows the next lookup one minute later.
                    hostnameCache.retryAfter = System.currentTimeMillis() + hostnameCache.cacheTtl;
                    return null;
                } finally {
                    // Cleared in finally, so a failed host name lookup still lets a later refresh
                    // start; the exception is passed on to the caller.
                    hostnameCache.refreshing.set(false);
                }
            default:
                // Any kind other than 0 needs target to be a Resolvers.Resolver.
                return ((Resolvers.Resolver) this.target).resolve();
        }
    }
}
