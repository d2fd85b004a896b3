/*
 * Seek map over two parallel sorted tables joined by piecewise-linear interpolation; values holds
 * milliseconds. getSeekPoints maps a clamped position through values onto timestampsUs, and
 * getDelayFor maps the other way, returning microseconds.
 */
package com;

import android.util.Pair;

public final class SeekMap implements PositionSeeker {
    public final long durationUs;
    public final long[] timestampsUs;
    public final long[] values;

    @Override
    public long getRemaining() {
        return -1L;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    public SeekMap(
        long durationUs,
        long[] timestampsUs,
        long[] values
    ) {
        this.timestampsUs = timestampsUs;
        this.values = values;
        // When durationUs equals the sentinel constant, the duration comes from the last values
        // entry, so values must then be non-empty.
        this.durationUs = durationUs == -9223372036854775807L ? MediaUtil.msToUs(values[values.length - 1]) : durationUs;
    }

    @Override
    public SeekPointMap.SeekPoints getSeekPoints(long positionUs) {
        Pair<Long, Long> interpolateSeekTimeUs = interpolate(
            MediaUtil.usToMs(MediaUtil.constrainValue(positionUs, 0L, this.durationUs)),
            this.values,
            this.timestampsUs
        );
        // Both seek points are the same single interpolated point.
        final SeekPoint seekPoint = new SeekPoint(MediaUtil.msToUs(((Long) interpolateSeekTimeUs.first).longValue()), ((Long) interpolateSeekTimeUs.second).longValue());
        return new SeekPointMap.SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    /**
     * Takes the floor index of x and interpolates toward the next point: xs {0, 1000}, ys {0,
     * 5000}, x 250 gives (250, 1250). Past the last point that point is returned, and equal
     * neighbours give y0.
     */
    public static Pair<Long, Long> interpolate(long x, long[] xs, long[] ys) {
        int index = MediaUtil.binarySearchFloor(xs, x, true);
        long x0 = xs[index];
        long y0 = ys[index];
        int next = index + 1;
        if (next == xs.length) {
            return Pair.create(x0, y0);
        }
        long x1 = xs[next];
        long y = (long) ((x1 == x0 ? 0.0 : ((double) x - x0) / (x1 - x0)) * (ys[next] - y0)) + y0;
        return Pair.create(x, y);
    }

    @Override
    public long getDelayFor(long timeUs) {
        return MediaUtil.msToUs((Long) interpolate(timeUs, this.timestampsUs, this.values).second);
    }

    @Override
    public int getSentinel() {
        return -2147483647;
    }
}
