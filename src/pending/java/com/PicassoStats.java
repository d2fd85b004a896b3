/*
 * Collects image cache statistics on a background thread. The constructor starts a HandlerThread
 * and binds a StatsHandler to its looper. Messages sent to that handler update the counters one at
 * a time on that thread. snapshot copies the counters into a StatsSnapshot, with the LRU cache's
 * max and current size and the current time.
 */
package com;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;

public final class PicassoStats {
    public final MemoryCache cache;
    public long hitBytes;
    public int hitCount;
    public long hits;
    public final StatsHandler handler;
    public long missBytes;
    public int missCount;
    public long misses;
    public long totalHitBytes;
    public long averageHitSize;
    public long averageMissSize;
    public long averageTotalSize;
    public int downloadCount;

    public PicassoStats(MemoryCache memoryCache) {
        this.cache = memoryCache;
        // Thread priority 10 matches Process.THREAD_PRIORITY_BACKGROUND.
        HandlerThread handlerThread = new HandlerThread("Picasso-Stats", 10);
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        StringBuilder builder = ImageUtils.keyBuilder;
        Handler statsTickHandler = new StatsTickHandler(looper);
        // A StatsTickHandler on the same looper receives its first message one second after
        // construction.
        statsTickHandler.sendMessageDelayed(statsTickHandler.obtainMessage(), 1000L);
        this.handler = new StatsHandler(handlerThread.getLooper(), this);
    }

    public final StatsSnapshot snapshot() {
        LruCache lruCache;
        lruCache = this.cache.lruCache;
        return new StatsSnapshot(lruCache.maxSize(), lruCache.size(), this.hits, this.misses, this.hitBytes, this.missBytes, this.totalHitBytes, this.averageHitSize, this.averageMissSize, this.averageTotalSize, this.hitCount, this.missCount, this.downloadCount, System.currentTimeMillis());
    }

    public static final class StatsHandler extends Handler {
        public final PicassoStats stats;

        public StatsHandler(Looper looper, PicassoStats picassoStats) {
            super(looper);
            this.stats = picassoStats;
        }

        /**
         * what 0 counts a hit and 1 a miss. Codes 2 and 3 add arg1 to missBytes or totalHitBytes
         * and increment missCount or downloadCount. Code 4 adds the Long in obj to hitBytes and
         * increments hitCount. Any other code posts an UnhandledStatsRunnable to the main handler,
         * which throws there.
         */
        @Override
        public final void handleMessage(final Message message) {
            long j;
            int i = message.what;
            PicassoStats picassoStats = this.stats;
            if (i != 0) {
                if (i != 1) {
                    int i2 = message.arg1;
                    if (i == 2) {
                        long j2 = i2;
                        picassoStats.missCount++;
                        long j3 = picassoStats.missBytes + j2;
                        picassoStats.missBytes = j3;
                        // Averages use integer division: misses of 100, 200 and 250 bytes give
                        // missBytes 550 and averageMissSize 183.
                        picassoStats.averageMissSize = j3 / picassoStats.missCount;
                        return;
                    } else if (i == 3) {
                        j = i2;
                        picassoStats.downloadCount++;
                        long j4 = picassoStats.totalHitBytes + j;
                        picassoStats.totalHitBytes = j4;
                        picassoStats.averageTotalSize = j4 / picassoStats.downloadCount;
                        return;
                    } else if (i == 4) {
                        // obj must be a non-null Long here, or the cast or unboxing throws on the
                        // stats thread.
                        Long l = (Long) message.obj;
                        picassoStats.hitCount++;
                        long longValue = picassoStats.hitBytes + l.longValue();
                        picassoStats.hitBytes = longValue;
                        picassoStats.averageHitSize = longValue / picassoStats.hitCount;
                        return;
                    } else {
                        ImageLoader.mainHandler.post(new UnhandledStatsRunnable(message));
                        return;
                    }
                }
                picassoStats.misses++;
                return;
            }
            picassoStats.hits++;
        }
    }
}
