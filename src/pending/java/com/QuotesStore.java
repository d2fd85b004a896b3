package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the latest quote per instrument symbol and runs quote subscriptions on an IO scope.
 */
public final class QuotesStore extends BaseStreamManager {
    @NotNull
    public final MissingIntervalContract symbolCache;
    @NotNull
    public final BaseStreamManager.MethodQualifier quotesCacheKey;
    @NotNull
    public final QuotesKey quotesKey;
    @NotNull
    public final ConcurrentHashMap<InstrumentSymbol, Quote> quotesBySymbol;
    @NotNull
    public final QuoteLagListener emptyQuotes;
    @NotNull
    public final ObservableState scope;
    @NotNull
    public final ConcurrentHashMap<UUID, List<InstrumentSymbol>> symbolsByRequest;

    public QuotesStore(@NotNull QuotesKey quotesKey, @NotNull ApplicationContext applicationContext,
                       @NotNull ConfigHolder configHolder, @NotNull MissingIntervalContract symbolCache) {
        super(applicationContext);
        this.quotesKey = quotesKey;
        this.symbolCache = symbolCache;
        Object[] keyArgs = new Object[0];
        // The worker key has no arguments, so all quote streams share one worker entry.
        this.quotesCacheKey = new BaseStreamManager.MethodQualifier("QUOTES_KEY", ArrayUtils.toList(keyArgs));
        this.quotesBySymbol = new ConcurrentHashMap<InstrumentSymbol, Quote>();
        RemoteConfig remoteConfig = configHolder.remoteConfig;
        // Lag tracking is built only when the sample rate enables it; otherwise a no-op listener
        // is used.
        this.emptyQuotes =
                !SampleRates.isEnabled(((QuotesLagTrackingConfig) remoteConfig.lagConfigProperty.getValue(
                        remoteConfig,
                        RemoteConfig.properties[18]
                )).sampleRate) ? QuoteLagListener.NoOpQuoteLagListener.NO_OP
                        : new QuoteLagListener.QuoteLagTracker(configHolder);
        this.symbolsByRequest = new ConcurrentHashMap<UUID, List<InstrumentSymbol>>();
        this.scope = ComposeUtils.createScope(DispatcherHolder.IO);
    }

    /**
     * On each tick, lag data is cleared and the shared quotes worker is removed and cancelled.
     */
    @Override
    public final void onTick(long j) {
        this.emptyQuotes.clear();
        // Removing before cancelling means a later subscription creates a new worker rather than
        // reusing the cancelled one.
        BaseStreamManager.AbsWorker remove = (BaseStreamManager.AbsWorker) workers.remove(quotesCacheKey);
        if (remove != null) {
            remove.cancelJob();
        }
    }

    /**
     * Returns Quote.DEFAULT for an unknown symbol; findQuote returns null instead.
     */
    @NotNull
    public final Quote getQuote(@NotNull String symbol) {
        Quote from = this.quotesBySymbol.get(new InstrumentSymbol(symbol));
        if (from == null) {
            from = Quote.DEFAULT;
        }
        return from;
    }

    public final Quote findQuote(@NotNull String symbol) {
        return this.quotesBySymbol.get(new InstrumentSymbol(symbol));
    }

    @NotNull
    public final InstrumentQuotesFlow subscribeAll(@NotNull List symbols) {
        return new InstrumentQuotesFlow(
                new ActionFlow<>(
                        new ListenQuotesContinuation(symbols, this, null)
                ),
                symbols
        );
    }

    @NotNull
    public final InstrumentQuotesFlow subscribeSymbol(@NotNull String symbol) {
        return subscribeAll(Collections.singletonList(new InstrumentSymbol(symbol)));
    }
}
