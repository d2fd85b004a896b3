/*
 * Condition met only when the remote config snapshot enables its features flag and the broker
 * feature is on; the second check runs only if the first passes.
 */
package com;

public final class ReadyStateCondition extends DeeplinkAnalytics.Condition {
    public final RemoteConfig state;

    public ReadyStateCondition(RemoteConfig remoteConfig) {
        super();
        this.state = remoteConfig;
    }

    @Override
    public final boolean isSatisfied() {
        RemoteConfig remoteConfig = this.state;
        return (Boolean) ((RemoteConfigSnapshot) remoteConfig.snapshot.getValue()).features.enabled.getValue() && remoteConfig.isBrokerFeatureEnabled();
    }
}
