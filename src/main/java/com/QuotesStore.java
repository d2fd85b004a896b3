/*
 * Keeps the latest Quote for each instrument symbol in a concurrent map and builds
 * InstrumentQuotesFlow objects that subscribe to quotes for a list of symbols. The constructor
 * sets up the channel and symbol cache. It also builds a worker key from a fixed name with no
 * arguments, and picks a lag listener from the remote sampling setting.
 * ListenQuotesContinuation.quotes builds each subscription from the symbol list and this store.
 * onEvent clears the lag listener and cancels the worker that the inherited workers map holds
 * under the quotes key. getQuote never returns null, while findQuote returns null for a symbol
 * with no quote yet.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class QuotesStore extends BaseStreamManager {
    @NotNull
    public final MissingIntervalContract symbolCache;
    @NotNull
    public final BaseStreamManager.MethodQualifier quotesCacheKey;
    @NotNull
    public final QuotesChannel quotesKey;
    @NotNull
    public final ConcurrentHashMap<InstrumentSymbol, Quote> quotesBySymbol;
    @NotNull
    public final QuoteLagListener emptyQuotes;
    @NotNull
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Maps a request id to the symbol list of that request; safe for concurrent access.
     */
    @NotNull
    public final ConcurrentHashMap<UUID, List<InstrumentSymbol>> symbolsByRequest;
    /** The symbols of every open subscription (the live stream's request). */
    @NotNull
    public final MutableStateFlow<List<InstrumentSymbol>> activeSymbols = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    /** The latest quote received, of any symbol (null before the first). */
    @NotNull
    public final MutableStateFlow<Quote> latestQuote = StateFlowKt.MutableStateFlow(null);

    public QuotesStore(@NotNull QuotesChannel quotesKey, @NotNull ConnectivityMonitor applicationContext,
                       @NotNull StreamGate configHolder, @NotNull MissingIntervalContract symbolCache) {
        super(applicationContext);
        this.quotesKey = quotesKey;
        this.symbolCache = symbolCache;
        Object[] keyArgs = new Object[0];
        // onEvent removes the worker from workers by this key, so a worker must be registered
        // under an equal key for onEvent to find it.
        this.quotesCacheKey = new BaseStreamManager.MethodQualifier("QUOTES_KEY", ArraysKt.toList(keyArgs));
        this.quotesBySymbol = new ConcurrentHashMap<InstrumentSymbol, Quote>();
        RemoteConfig remoteConfig = configHolder.remoteConfig;
        // When the sample rate from the quotes-lag config is not enabled, a shared no-op listener
        // is used; otherwise a QuoteLagTracker is built from the same StreamGate.
        this.emptyQuotes =
                !FeatureFlags.isEnabled(remoteConfig.getQuotesLagTrackingConfig()
                        .getSampleRate()) ? QuoteLagListener.NoOpQuoteLagListener.INSTANCE
                        : new QuoteLagListener.QuoteLagTracker(configHolder);
        this.symbolsByRequest = new ConcurrentHashMap<UUID, List<InstrumentSymbol>>();
        // Coroutines launched in this scope run on the IO dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    @Override
    public final void onEvent(long j) {
        this.emptyQuotes.clear();
        // Removing before cancelling means no later lookup can reach the cancelled worker; remove
        // gives null when no worker is registered, and then nothing is cancelled.
        BaseStreamManager.AbsWorker remove = (BaseStreamManager.AbsWorker) workers.remove(quotesCacheKey);
        if (remove != null) {
            remove.cancelJob();
        }
    }

    @NotNull
    public final Quote getQuote(@NotNull String symbol) {
        // The string is boxed into an InstrumentSymbol so it matches the map's key type; a raw
        // String would never match.
        Quote from = this.quotesBySymbol.get(InstrumentSymbol.box(symbol));
        if (from == null) {
            // A missing symbol yields Quote.DEFAULT rather than null, so callers cannot tell "no
            // quote yet" apart from a real default; use findQuote for that.
            from = Quote.DEFAULT;
        }
        return from;
    }

    public final Quote findQuote(@NotNull String symbol) {
        return this.quotesBySymbol.get(InstrumentSymbol.box(symbol));
    }

    @NotNull
    public final InstrumentQuotesFlow subscribeAll(@NotNull List symbols) {
        // The same list goes both to the flow builder and into the returned wrapper, which keeps
        // the requested symbols alongside the flow.
        return new InstrumentQuotesFlow(
                ListenQuotesContinuation.quotes(
                        symbols, this
                ),
                symbols
        );
    }

    @NotNull
    public final InstrumentQuotesFlow subscribeSymbol(@NotNull String symbol) {
        // A one-element list, so a single-symbol subscription takes the same path as a
        // multi-symbol one.
        return subscribeAll(Collections.singletonList(InstrumentSymbol.box(symbol)));
    }
}
