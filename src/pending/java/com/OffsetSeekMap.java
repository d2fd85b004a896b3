/*
 * Wraps another track output sink so that every byte position in its seek map is moved by a fixed
 * offset. Track opening and finishing pass straight through to the delegate.
 */
package com;

public final class OffsetSeekMap implements TrackOutputSink {
    public final long offset;
    public final TrackOutputSink delegate;

    public OffsetSeekMap(long offset, TrackOutputSink delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public void setSeekMap(MediaSnapshot original) {
        // Shifts every seek position by the fixed offset
        MediaSnapshot offsetMap = new ForwardingSnapshot(original) {
            @Override
            public MediaSnapshot.Result seekPoints(long timeUs) {
                // The shift is applied on every lookup and nothing is cached. With offset 1000, a
                // point at position 500 is reported at 1500, while timeUs is kept.
                MediaSnapshot.Result result = original.seekPoints(timeUs);
                SeekPoint start = result.first;
                SeekPoint shiftedStart = new SeekPoint(
                        start.timeUs, start.position + offset);
                SeekPoint end = result.second;
                SeekPoint shiftedEnd = new SeekPoint(
                        end.timeUs, end.position + offset);
                return new MediaSnapshot.Result(shiftedStart, shiftedEnd);
            }
        };
        delegate.setSeekMap(offsetMap);
    }

    @Override
    public void finishTracks() {
        delegate.finishTracks();
    }

    @Override
    public TrackOutput openTrack(int id, int type) {
        return delegate.openTrack(id, type);
    }
}
