/*
 * Seek table for one track. It stores step indexes in offsets and positions in timestamps, filled
 * up to writeIndex, and maps a time to the nearest stored seek points. One step lasts durationUs /
 * timeScale microseconds, and that step size is used both to map a time to an index and to map an
 * index back to a time. The constructor also derives the track's header tag and, for version 2
 * only, a footer tag.
 */
package com;

import java.util.Arrays;

public final class SeekTable2 {
  public final X43 source;
  public final int headerTag;
  public final int footerTag;
  public final int timeScale;
  public final long durationUs;

  public int pageCount;
  public int sampleCount;
  public long[] timestamps;
  public int[] offsets;
  public int readIndex;
  public int pageIndex;
  public int writeIndex;

  public SeekTable2(int trackNumber, int version, long durationUs, int timeScale, X43 source) {
    nY.e(version == 1 || version == 2);
    this.durationUs = durationUs;
    this.timeScale = timeScale;
    this.source = source;

    // Chunk ids combine the two ASCII digits of the stream number with a two-letter type code.
    int versionType = version == 2 ? 1667497984 : 1651965952;
    // For track 7 the low byte is 48 and the next byte is 55, giving 48 | 14080 = 14128; each byte
    // holds a single ASCII digit only for tracks 0 to 99.
    int tagHigher = (trackNumber / 10 + 48) | (((trackNumber % 10 + 48) << 8));
    headerTag = versionType | tagHigher;
    // Version 1 has no footer tag and uses -1 instead.
    footerTag = version == 2 ? 0x62640000 | tagHigher : -1;

    timestamps = new long[512];
    offsets = new int[512];
  }

  public final MediaSnapshot.SeekPoints getSeekPoints(final long timeUs) {
    // This is integer division: with durationUs 2000000 and timeScale 50 a step is 40000 us, so
    // timeUs 130000 maps to index 3.
    int timeIndex = (int) (timeUs / (durationUs * 1 / timeScale));

    int targetIndex = ByteConstants.binarySearch(Arrays.copyOf(offsets, writeIndex), timeIndex, true, true);
    // An exact index match gives the same point for both ends of the pair.
    if (offsets[targetIndex] == timeIndex) {
      SeekPoint point = getSeekPoint(targetIndex);
      return new MediaSnapshot.SeekPoints(point, point);
    }

    SeekPoint points = getSeekPoint(targetIndex);
    // The next point is bounded by writeIndex.
    if (targetIndex + 1 < writeIndex) {
      return new MediaSnapshot.SeekPoints(points, getSeekPoint(targetIndex + 1));
    } else {
      return new MediaSnapshot.SeekPoints(points, points);
    }
  }

  public final SeekPoint getSeekPoint(int pointIndex) {
    long timeUs = durationUs * 1 / timeScale * offsets[pointIndex];
    long position = timestamps[pointIndex];
    return new SeekPoint(timeUs, position);
  }
}
