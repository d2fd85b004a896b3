/*
 * Measures how far behind the NTP clock incoming quotes arrive and counts each measured quote into
 * a lag-range bucket. The no-op variant ignores every call, while the tracker keeps a small set of
 * recent quotes per instrument. From an instrument's third stored quote on, it computes the new
 * quote's lag, increments the matching bucket under a lock and evicts that instrument's oldest
 * quote. The constructor hands the tracker to QuoteLagSupport.launchReports on an IO scope; report
 * sends each group with nonzero counts as a Sentry transaction and then zeroes all counters, while
 * clear zeroes them and forgets the stored quotes.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.sentry.ITransaction;
import io.sentry.Sentry;
import io.sentry.TracesSamplingDecision;
import io.sentry.TransactionContext;
import java.util.TimeZone;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.ranges.LongRange;

import org.jetbrains.annotations.NotNull;

public interface QuoteLagListener {
    void clear();

    void onQuoteReceived(@NotNull Quote quote);

    /**
     * Stateless listener whose methods do nothing; the single INSTANCE can be shared wherever a
     * listener is required.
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
        /**
         * Counts lags below zero, meaning quotes stamped later than the current NTP time; it is
         * static, so its count is shared by every tracker, and it also closes the last default
         * group.
         */
        @NotNull
        public static final LagBucket negativeBucket;

        /**
         * Lags are in milliseconds and each group is reported separately: 0 to 0.5 s and 0.5 to 1
         * s in 50 ms steps, 1 to 3 s in 250 ms steps, then coarse buckets up to an unbounded one
         * plus the negative bucket.
         */
        @NotNull
        public static final List<List<LagBucket>> defaultBucketGroups;

        /**
         * Supplies the accounts repository whose primary account gives the serverId and isDemo
         * tags in report.
         */
        @NotNull
        public final StreamGate appComponent;
        /**
         * Offset of the default time zone from UTC in milliseconds, taken once for the instant of
         * construction, so a later daylight-saving change is not followed until a new tracker is
         * built.
         */
        public final int timezoneOffset;
        /**
         * Bucket groups in report order; each group with counts becomes one Sentry transaction.
         */
        @NotNull
        public final CopyOnWriteArrayList<List<LagBucket>> lagBucketGroups;
        /**
         * Flattened list of the same bucket objects in group order, searched when counting and
         * walked when resetting, so a count changed through either list shows in both.
         */
        @NotNull
        public final CopyOnWriteArrayList<LagBucket> lagBuckets;
        /**
         * Recent quotes per instrument symbol, held in concurrent key sets so adds from several
         * threads are allowed.
         */
        @NotNull
        public final ConcurrentHashMap<InstrumentSymbol, Set<Quote>> instrumentQuotes;
        /**
         * Guards the lag computation, the bucket increments and the eviction of an instrument's
         * oldest quote.
         */
        @NotNull
        public final Object lock;
        @NotNull
        public final NamedLogger eventSink;

        public static final class BucketFactory {
            /** Splits the span into consecutive buckets of the given step, each labelled with its upper bound in seconds. */
            public static final ArrayList<LagBucket> createBuckets(BucketFactory factory, long j, long j2, long j3) {
                // Example: start 0, end 500, step 50 gives ten buckets, the first 0..50 labelled
                // bucket_0.05s and the last 450..500 labelled bucket_0.50s; start not below end
                // gives an empty list, and the step must be positive or the loop never advances.
                ArrayList<LagBucket> arrayList = new ArrayList<>();
                long j4 = j;
                while (j4 < j2) {
                    long j5 = j4 + j3;
                    // Clamps the last bucket when the span is not a multiple of the step, e.g. 0
                    // to 120 with step 50 ends with 100..120 labelled bucket_0.12s.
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

        /**
         * Named lag range in milliseconds with a hit count; count is a plain long, so increments
         * depend on the tracker's lock.
         */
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
            // Range runs from Long.MIN_VALUE up to -1 inclusive.
            negativeBucket = new LagBucket("bucket_negative", new LongRange(Long.MIN_VALUE, 0 - 1L));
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

        public QuoteLagTracker(@NotNull StreamGate appComponent) {
            this.appComponent = appComponent;
            AppLogger appLogger = AppLogger.INSTANCE;
            this.eventSink = Logger.INSTANCE.createNamedTag("QuotesLagTracker");
            this.timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
            this.instrumentQuotes = new ConcurrentHashMap<>();
            this.lock = new Object();
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            // Only the list is copied; the buckets inside are the static default objects, so
            // counts are shared across every tracker instance.
            CopyOnWriteArrayList<List<LagBucket>> copyOnWriteArrayList = new CopyOnWriteArrayList<>(defaultBucketGroups);
            this.lagBucketGroups = copyOnWriteArrayList;
            this.lagBuckets = new CopyOnWriteArrayList<>(CollectionsKt.flatten(copyOnWriteArrayList));
            // Runs last, after every field is assigned, so launchReports receives a fully built
            // tracker.
            QuoteLagSupport.launchReports(scope, this);
        }

        /** Reports every bucket group that has counted quotes, then resets all counters. */
        public static final void report(QuoteLagTracker tracker) {
            // Read at each report, so the tags reflect whichever account is primary at that
            // moment.
            AccountsRepository accounts = tracker.appComponent.accountRepository;
            NamedLogger eventSink = tracker.eventSink;
            eventSink.log(QuoteLagSupport.message("Reporting quote lags"));
            CopyOnWriteArrayList<List<LagBucket>> groups = tracker.lagBucketGroups;
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                List<LagBucket> group = groups.get(i);
                // A group without any hits is logged and skipped, so no empty transaction is
                // started for it.
                boolean hasCounts = false;
                for (LagBucket bucket : group) {
                    if (bucket.count > 0L) {
                        hasCounts = true;
                        break;
                    }
                }
                if (!hasCounts) {
                    eventSink.log(QuoteLagSupport.message("Lag group " + i + ": no quotes"));
                    continue;
                }
                // Transaction names count from 1, e.g. group 0 becomes quoteLagTracking1, and the
                // sampling decision is set to sampled.
                TransactionContext context = new TransactionContext("quoteLagTracking" + (i + 1), "app.transaction", new TracesSamplingDecision(Boolean.TRUE, null));
                ITransaction transaction = Sentry.startTransaction(context);
                eventSink.log(QuoteLagSupport.message("Reporting lag group " + i));
                for (LagBucket bucket : group) {
                    if (bucket.count > 0L) {
                        eventSink.log(QuoteLagSupport.message(bucket.label + ": " + bucket.count));
                        String label = bucket.label;
                        // Only buckets with hits become measurements, keyed by bucket label.
                        transaction.setMeasurement(label, bucket.count);
                        continue;
                    }
                    eventSink.log(QuoteLagSupport.message(bucket.label + ": none"));
                }
                transaction.setTag("serverId", String.valueOf(accounts.primary().getServerId()));
                transaction.setTag("deviceTimestampLag", String.valueOf(NtpClock.deviceTimestampLag));
                transaction.setTag("usedNtpServer", String.valueOf(NtpClock.usedNtpServer));
                transaction.setTag("isDemo", String.valueOf(accounts.primary().isDemo()));
                transaction.finish();
            }
            // Reset happens after all groups are sent, so each report covers the quotes counted
            // since the previous reset.
            for (LagBucket lagBucket : tracker.lagBuckets) {
                lagBucket.count = 0L;
            }
            negativeBucket.count = 0L;
        }

        @Override
        public final void clear() {
            // Unlike report, this also forgets stored quotes, so each instrument must again gather
            // three quotes before its lags are counted.
            for (LagBucket lagBucket : this.lagBuckets) {
                lagBucket.count = 0L;
            }
            negativeBucket.count = 0L;
            this.instrumentQuotes.clear();
        }

        @Override
        public final void onQuoteReceived(@NotNull Quote quote) {
            ConcurrentHashMap<InstrumentSymbol, Set<Quote>> concurrentHashMap = this.instrumentQuotes;
            // A symbol seen for the first time gets a new concurrent set.
            Set<Quote> defaultValue = concurrentHashMap.computeIfAbsent((InstrumentSymbol) QuoteLagSupport.symbolOf(quote), symbol -> ConcurrentHashMap.newKeySet());
            defaultValue.add(quote);
            // Lag is only measured once the set holds more than two quotes, so an instrument's
            // first two distinct quotes only fill the set.
            if (defaultValue.size() > 2) {
                synchronized (this.lock) {
                    // Moves the quote time to epoch time, then lag is NTP now minus it; e.g.
                    // offset 3600000, quote time 10003600000 and NTP now 10000000120 give lag 120,
                    // counted in the 100..150 bucket labelled bucket_0.15s.
                    long timestamp = quote.getTimestamp() - this.timezoneOffset;
                    long epochTimestamp = NtpClock.now() - timestamp;
                    CopyOnWriteArrayList<LagBucket> copyOnWriteArrayList = this.lagBuckets;
                    if (epochTimestamp >= 0L) {
                        // Gives -1 when the bucket lies wholly below the lag, 1 when wholly above
                        // it, and 0 when the lag falls within its inclusive range.
                        Function1<LagBucket, Integer> compareMethod = bucket -> bucket.range.getLast() < epochTimestamp ? -1 : (bucket.range.getFirst() > epochTimestamp ? 1 : 0);
                        int d;
                        int d2 = copyOnWriteArrayList.size();
                        int i = 0;
                        int i2 = d2 - 1;
                        // Binary search for the bucket whose range contains the lag
                        while (true) {
                            if (i <= i2) {
                                // Unsigned shift keeps the midpoint nonnegative even if the sum of
                                // the indices overflows.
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
                                // A miss is encoded as a negative insertion point, and such a lag
                                // is not counted in any bucket.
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
                            // Linear scan for the smallest timestamp; on ties the first quote met
                            // in set iteration order is the one removed, and this can be the quote
                            // just added.
                            long timestamp2 = next.getTimestamp();
                            do {
                                Quote next2 = it.next();
                                long timestamp3 = next2.getTimestamp();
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
                        // Removing one quote brings the set back to two entries, so every later
                        // quote on this instrument is measured.
                        defaultValue.remove(quote2);
                    }
                }
            }
            // Puts the same set back under its symbol, which also restores the entry if clear
            // removed it meanwhile.
            this.instrumentQuotes.put((InstrumentSymbol) QuoteLagSupport.symbolOf(quote), defaultValue);
        }
    }
}
