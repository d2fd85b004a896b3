package com;

/**
 * The AI analysis quota: the stored counts, the analysis history, the positions and quotes it weighs.
 */
public final class AiQuotaImpl implements AiQuota {
    public final KeyValueStore keyValueStore;
    public final AnalysisHistory analysisHistory;
    public final PositionsChannel positionsChannel;
    public final QuotesStore quotesStream;

    public AiQuotaImpl(KeyValueStore keyValueStore, AnalysisHistory analysisHistory,
            PositionsChannel positionsChannel, QuotesStore quotesStream) {
        this.keyValueStore = keyValueStore;
        this.analysisHistory = analysisHistory;
        this.positionsChannel = positionsChannel;
        this.quotesStream = quotesStream;
    }
}
