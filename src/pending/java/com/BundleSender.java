/*
 * Serialises a batch of timed cues into a parcelled Bundle and writes it as one sample to the
 * writer's track output. The cues are mapped to Bundles and packed under keys "c" and "d" with the
 * duration, then marshalled to bytes. The bytes are copied into the writer's scratch segment and
 * passed as sample data. Last, the sample metadata is written with a presentation time derived
 * from the cue start and the configured offset.
 */
package com;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collection;

public final class BundleSender implements ValueConsumer {
    public final SampleWriter service;
    public final long timestamp;
    public final int flags;

    public BundleSender(SampleWriter service, long timestamp, int flags) {
        this.service = service;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final void accept(Object arg) {
        TimedCues timedCues = (TimedCues) arg;
        SampleWriter svc = this.service;
        // A sample format must already be set on the writer, because its timestamp offset is read
        // below.
        Assertions.checkNotNull(svc.sampleFormat);
        Collection items = timedCues.cues;
        long duration = timedCues.duration;
        BundleMapper mapper = new BundleMapper(0);
        ArrayList list = new ArrayList<>(items.size());
        for (Object item : items) {
            list.add((Bundle) mapper.apply(item));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", list);
        bundle.putLong("d", duration);
        // The bundle is marshalled through a pooled Parcel, which is recycled once the bytes are
        // taken.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        ByteSegment segment = svc.scratch;
        segment.getClass();
        segment.reset(bytes, bytes.length);
        // The bytes go out as sample data first; the metadata call afterwards describes a sample
        // of the same length with offset 0.
        svc.trackOutput.sampleData(bytes.length, segment);
        long eventTime = timedCues.startTime;
        long presentationTime = this.timestamp;
        // an unset start time is only allowed when no offset is configured
        if (eventTime == -9223372036854775807L) {
            Assertions.checkState(svc.sampleFormat.timestampOffset == Long.MAX_VALUE);
        } else {
            // With no offset (Long.MAX_VALUE) the cue start is added to the constructor timestamp,
            // e.g. 1000 + 500 = 1500; otherwise the constructor timestamp is replaced by start
            // plus offset.
            long offset = svc.sampleFormat.timestampOffset;
            if (offset == Long.MAX_VALUE) {
                presentationTime += eventTime;
            } else {
                presentationTime = eventTime + offset;
            }
        }
        TrackOutput output = svc.trackOutput;
        int length = bytes.length;
        output.sampleMetadata(presentationTime, this.flags, length, 0, null);
    }
}
