package com;

import java.util.Set;

/**
 * Runs the app's realtime streams (quotes, then trades) over the gRPC channels for the current
 * account.
 */
public final class StreamManager {
    public final ChannelRegistry webSocketHub;
    public final Set<?> streamSet;
    public final AccountsRepository accountRepository;

    public StreamManager(ChannelRegistry webSocketHub, Set<?> streamSet, AccountsRepository accountRepository) {
        this.webSocketHub = webSocketHub;
        this.streamSet = streamSet;
        this.accountRepository = accountRepository;
    }
}
