/*
 * SeekTable that always reports itself seekable, gives zero duration and zero points, and returns
 * whatever start offset was last written to its public field.
 */
package com;

public final class ConstantSeekMap implements SeekTable {

    /**
     * Not set anywhere in this class, so it stays 0 until a caller assigns it.
     */
    public long startOffset;

    public final boolean containsTime(long position) {
        throw null;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return 0L;
    }

    @Override
    public final SeekLookup.Result getSeekPoints(long position) {
        PlatformUtil.ensure(null, position);
        throw null;
    }

    @Override
    public final long getPositionUs(long position) {
        PlatformUtil.ensure(null, position);
        throw null;
    }

    @Override
    public final int getPointCount() {
        return 0;
    }

    @Override
    public final long getStartOffset() {
        return startOffset;
    }
}
