package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.LongRange;

import org.jetbrains.annotations.NotNull;

/**
 * Buckets how far incoming quotes lag behind the clock.
 */
public interface QuoteLagListener {
    void clear();

    void onQuoteReceived(@NotNull Quote quote);

    /**
     * Listener that does nothing when lag tracking is off.
     */
    final class NoOpQuoteLagListener implements QuoteLagListener {
        @NotNull
        public static final NoOpQuoteLagListener INSTANCE = new NoOpQuoteLagListener();

        @Override
        public final void clear() {
        }

        @Override
        public final void onQuoteReceived(@NotNull Quote quote) {
        }
    }

    final class QuoteLagTracker implements QuoteLagListener {
        @NotNull
        public static final LagBucket negativeBucket;

        @NotNull
        public static final List<List<LagBucket>> defaultBucketGroups;

        @NotNull
        public final AppComponent appComponent;
        public final int timezoneOffset;
        @NotNull
        public final CopyOnWriteArrayList<List<LagBucket>> lagBucketGroups;
        @NotNull
        public final CopyOnWriteArrayList<LagBucket> lagBuckets;
        @NotNull
        public final ConcurrentHashMap<InstrumentSymbol, Set<Quote>> instrumentQuotes;
        @NotNull
        public final Object lock;
        @NotNull
        public final InterceptorLogger eventSink;

        public static final class BucketFactory {
            /** Splits the span into consecutive buckets of the given step, each labelled with its upper bound in seconds. */
            public static final ArrayList<LagBucket> createBuckets(BucketFactory factory, long j, long j2, long j3) {
                ArrayList<LagBucket> arrayList = new ArrayList<>();
                long j4 = j;
                while (j4 < j2) {
                    long j5 = j4 + j3;
                    if (j5 > j2) {
                        j5 = j2;
                    }
                    Object[] objArr = {Double.valueOf(j5 / 1000.0d)};
                    String str = String.format("bucket_%.2fs", Arrays.copyOf(objArr, 1));
                    arrayList.add(new LagBucket(str, new LongRange(j4, j5)));
                    j4 = j5;
                }
                return arrayList;
            }
        }

        public static final class LagBucket {
            @NotNull
            public final String label;
            @NotNull
            public final LongRange range;
            public long count;

            public LagBucket(String str, LongRange range) {
                this.label = str;
                this.range = range;
                this.count = 0L;
            }
        }

        static {
            BucketFactory bucketFactory = new BucketFactory();
            // Covers every lag below 0 ms. It is static, so all trackers share it, and it also
            // sits in the last default group.
            negativeBucket = new LagBucket("bucket_negative", new LongRange(Long.MIN_VALUE, 0 - 1L));
            // The ranges join end to end from 0 ms to Long.MAX_VALUE in ascending order, which the
            // binary search in onQuoteReceived depends on.
            defaultBucketGroups = Arrays.asList(
                    BucketFactory.createBuckets(bucketFactory, 0L, 500L, 50L),
                    BucketFactory.createBuckets(bucketFactory, 500L, 1000L, 50L),
                    BucketFactory.createBuckets(bucketFactory, 1000L, 3000L, 250L),
                    Arrays.asList(
                            new LagBucket("bucket_4.00s", new LongRange(3000L, 4000L)),
                            new LagBucket("bucket_5.00s", new LongRange(4000L, 5000L)),
                            new LagBucket("bucket_10.00s", new LongRange(5000L, 10000L)),
                            new LagBucket("bucket_30.00s", new LongRange(10000L, 30000L)),
                            new LagBucket("bucket_inf", new LongRange(30000L, Long.MAX_VALUE)),
                            negativeBucket)
                    );
        }

        public QuoteLagTracker(@NotNull AppComponent appComponent) {
            this.appComponent = appComponent;
            AppLogger appLogger = AppLogger.INSTANCE;
            this.eventSink = CoreUtils.createNamedTag("QuotesLagTracker");
            // The offset is taken once, so a later change to the time zone or daylight saving is
            // not picked up.
            this.timezoneOffset = TimeZones.current.getOffset(System.currentTimeMillis());
            this.instrumentQuotes = new ConcurrentHashMap<>();
            this.lock = new Object();
            BackgroundDispatcher backgroundDispatcher = AppDispatchers.background;
            AppScope scope = CoroutineUtils.create(WorkerDispatcher.instance);
            CopyOnWriteArrayList<List<LagBucket>> copyOnWriteArrayList = new CopyOnWriteArrayList<>(defaultBucketGroups);
            this.lagBucketGroups = copyOnWriteArrayList;
            // Flattened list in group order; it has to stay sorted by range for the search to
            // work.
            this.lagBuckets = new CopyOnWriteArrayList<>(CollectionUtils.flatten(copyOnWriteArrayList));
            CoroutineBuilder.launch(scope, null, new QuotesLagTrackerContinuation(this, null), 3);
        }

        /** Reports every bucket group that has counted quotes, then resets all counters. */
        public static final void report(QuoteLagTracker tracker) {
            AccountRepository accounts = tracker.appComponent.accountRepository;
            InterceptorLogger eventSink = tracker.eventSink;
            eventSink.log(new ReportStartMessage(7));
            CopyOnWriteArrayList<List<LagBucket>> groups = tracker.lagBucketGroups;
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                List<LagBucket> group = groups.get(i);
                boolean hasCounts = false;
                for (LagBucket bucket : group) {
                    if (bucket.count > 0L) {
                        hasCounts = true;
                        break;
                    }
                }
                if (!hasCounts) {
                    eventSink.log(new EmptyGroupMessage(i));
                    continue;
                }
                // Each group with counts becomes its own transaction, named with a 1-based number
                // such as quoteLagTracking1.
                LagTransactionContext context = new LagTransactionContext("quoteLagTracking" + (i + 1), "app.transaction", new SampleDecision(Boolean.TRUE, null));
                TransactionHandle transaction = io.sentry.o.c().C(context);
                eventSink.log(new GroupReportMessage(i));
                for (LagBucket bucket : group) {
                    if (bucket.count > 0L) {
                        eventSink.log(new BucketCountMessage(4, bucket));
                        String label = bucket.label;
                        transaction.putMeasurement(bucket.count, label);
                        continue;
                    }
                    eventSink.log(new EmptyBucketMessage(2, bucket));
                }
                transaction.putTag("serverId", String.valueOf(((AccountInfo) accounts.accountHolder.getter.invoke()).serverId));
                transaction.putTag("deviceTimestampLag", String.valueOf(NtpClock.deviceTimestampLag));
                transaction.putTag("usedNtpServer", String.valueOf(NtpClock.usedNtpServer));
                transaction.putTag("isDemo", String.valueOf(((AccountInfo) accounts.accountHolder.getter.invoke()).isDemo));
                transaction.finish();
            }
            // Counters are reset only after every group is reported, so no count is lost between
            // reading and reset.
            for (LagBucket lagBucket : tracker.lagBuckets) {
                lagBucket.count = 0L;
            }
            negativeBucket.count = 0L;
        }

        @Override
        public final void clear() {
            for (LagBucket lagBucket : this.lagBuckets) {
                lagBucket.count = 0L;
            }
            negativeBucket.count = 0L;
            this.instrumentQuotes.clear();
        }

        @Override
        public final void onQuoteReceived(@NotNull Quote quote) {
            ConcurrentHashMap<InstrumentSymbol, Set<Quote>> concurrentHashMap = this.instrumentQuotes;
            Set<Quote> defaultValue = concurrentHashMap.computeIfAbsent(new InstrumentSymbol(quote.symbol), new QuoteSetFactory());
            defaultValue.add(quote);
            // Lag is only measured once an instrument has more than two quotes buffered, so the
            // first two quotes of each symbol are never counted.
            if (defaultValue.size() > 2) {
                synchronized (this.lock) {
                    // Subtracting the offset moves the quote time to the same base as the NTP
                    // clock before computing the lag.
                    long timestamp = quote.timestamp - this.timezoneOffset;
                    long epochTimestamp = NtpClock.now() - timestamp;
                    CopyOnWriteArrayList<LagBucket> copyOnWriteArrayList = this.lagBuckets;
                    if (epochTimestamp >= 0L) {
                        Function1 compareMethod = new RangeCompareFunction(1, epochTimestamp);
                        int d;
                        int d2 = copyOnWriteArrayList.size();
                        CollectionChecks.checkRange(copyOnWriteArrayList.size(), d2);
                        int i = 0;
                        int i2 = d2 - 1;
                        // Binary search for the bucket whose range contains the lag
                        while (true) {
                            if (i <= i2) {
                                // Unsigned shift avoids int overflow when the bounds are summed.
                                d = (i + i2) >>> 1;
                                int intValue = ((Number) compareMethod.invoke(copyOnWriteArrayList.get(d))).intValue();
                                if (intValue < 0) {
                                    i = d + 1;
                                } else if (intValue <= 0) {
                                    break;
                                } else {
                                    i2 = d - 1;
                                }
                            } else {
                                // A negative result means no bucket covers the lag, and the quote
                                // goes uncounted.
                                d = -(i + 1);
                                break;
                            }
                        }
                        if (d >= 0) {
                            copyOnWriteArrayList.get(d).count++;
                        }
                    } else {
                        negativeBucket.count++;
                    }
                    // Drop the oldest quote of this instrument
                    Iterator<Quote> it = defaultValue.iterator();
                    Quote next;
                    if (it.hasNext()) {
                        next = it.next();
                        if (it.hasNext()) {
                            long timestamp2 = next.timestamp;
                            do {
                                Quote next2 = it.next();
                                long timestamp3 = next2.timestamp;
                                if (timestamp2 > timestamp3) {
                                    next = next2;
                                    timestamp2 = timestamp3;
                                }
                            } while (it.hasNext());
                        }
                    } else {
                        next = null;
                    }
                    Quote quote2 = next;
                    if (quote2 != null) {
                        defaultValue.remove(quote2);
                    }
                }
            }
            // Puts the set back under the symbol so the entry is there even if clear() ran after
            // the lookup.
            this.instrumentQuotes.put(new InstrumentSymbol(quote.symbol), defaultValue);
        }
    }
}
