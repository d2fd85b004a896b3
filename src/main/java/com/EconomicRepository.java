package com;

/**
 * The economic calendar: its events over the economic channel and the REST API, with the stored settings.
 */
public final class EconomicRepository {
    public final KeyValueStore keyValueStore;
    public final EconomicChannel economicChannel;
    public final ApiFactory apiFactory;

    public EconomicRepository(KeyValueStore keyValueStore, EconomicChannel economicChannel, ApiFactory apiFactory) {
        this.keyValueStore = keyValueStore;
        this.economicChannel = economicChannel;
        this.apiFactory = apiFactory;
    }
}
