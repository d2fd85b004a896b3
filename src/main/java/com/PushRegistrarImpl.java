package com;

/**
 * Registers the device for pushes through the chosen push provider and keeps its token.
 */
public final class PushRegistrarImpl implements PushRegistrar {
    public final PushProvider pushProvider;
    public final PushTokenStore pushTokenStore;
    public final PushChannelSetup channelSetup;

    public PushRegistrarImpl(PushProvider pushProvider, PushTokenStore pushTokenStore, PushChannelSetup channelSetup) {
        this.pushProvider = pushProvider;
        this.pushTokenStore = pushTokenStore;
        this.channelSetup = channelSetup;
    }
}
