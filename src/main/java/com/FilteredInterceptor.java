package com;

/**
 * Marks a step of the channels' interceptor chain that endpoints flagged authHeadersOnly are built
 * without (ChannelRegistry).
 */
public interface FilteredInterceptor {
}
