package com;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Runs the app's realtime streams (quotes, then trades) over the gRPC channels for the current
 * account. The main activity resumes the streams that are connections when it starts and stops
 * them when it stops (BaseMainActivity.AppComponents.stateStore); the work it starts here runs in
 * this manager's scope and is cancelled at each stop.
 */
public final class StreamManager implements ActivityStreams, ActivityStreams.Registry {
    public final ChannelRegistry webSocketHub;
    public final Set<?> streamSet;
    public final AccountsRepository accountRepository;
    private final CompletableJob job = SupervisorKt.SupervisorJob(null);
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getDefault()));

    public StreamManager(ChannelRegistry webSocketHub, Set<?> streamSet, AccountsRepository accountRepository) {
        this.webSocketHub = webSocketHub;
        this.streamSet = streamSet;
        this.accountRepository = accountRepository;
    }

    @Override
    public Registry getRegistry() {
        return this;
    }

    /** The streams that follow the activity, in the set's order (quotes, then trades). */
    @Override
    public Map<?, Connection> getNavControllers() {
        Map<Object, Connection> connections = new LinkedHashMap<>();
        for (Object stream : streamSet) {
            if (stream instanceof Connection) {
                connections.put(stream, (Connection) stream);
            }
        }
        return connections;
    }

    @Override
    public CoroutineScope getScope() {
        return scope;
    }

    @Override
    public Flow<Object> getNavigationEvents() {
        return FlowKt.emptyFlow();
    }

    @Override
    public Job getSessionReset() {
        return job;
    }
}
