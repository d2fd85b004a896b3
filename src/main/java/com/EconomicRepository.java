package com;

/**
 * The economic calendar: its events over the economic channel and the REST API, with the stored settings:
 * the graph's name (AppComponent case 140) of the first commit's FeedRepository.
 */
public final class EconomicRepository extends FeedRepository {
    public final KeyValueStore keyValueStore;
    public final EconomicChannel economicChannel;
    public final ApiFactory apiFactory;

    public EconomicRepository(KeyValueStore keyValueStore, EconomicChannel economicChannel, ApiFactory apiFactory) {
        super(keyValueStore, economicChannel, apiFactory);
        this.keyValueStore = keyValueStore;
        this.economicChannel = economicChannel;
        this.apiFactory = apiFactory;
    }
}
