package com;

/**
 * The quotes stream: the quotes channel while online and the gate is open, polled per the polling policy.
 */
public final class QuotesStream {
    public final QuotesChannel quotesChannel;
    public final ConnectivityMonitor connectivityMonitor;
    public final StreamGate streamGate;
    public final PollingPolicy pollingPolicy;

    public QuotesStream(QuotesChannel quotesChannel, ConnectivityMonitor connectivityMonitor, StreamGate streamGate,
            PollingPolicy pollingPolicy) {
        this.quotesChannel = quotesChannel;
        this.connectivityMonitor = connectivityMonitor;
        this.streamGate = streamGate;
        this.pollingPolicy = pollingPolicy;
    }
}
