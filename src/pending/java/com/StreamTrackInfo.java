/*
 * Immutable record describing one media track. It holds an id and type, two timescales, a
 * duration, a Media3 format, a mode, a segment array, a length size, and arrays of durations and
 * start times. The constructor sets every field once.
 */
package com;

public final class StreamTrackInfo {
  public final int id;
  
  public final int type;
  
  public final long timescale;
  
  public final long parentTimescale;
  
  public final long duration;
  
  public final androidx.media3.common.Format format;
  
  public final int mode;
  
  public final TrackSegment[] segments;
  
  public final int lengthSize;
  
  /**
   * The arrays are stored as given, so later changes to a caller's array show through here.
   */
  public final long[] durations;
  
  public final long[] startTimes;
  
  public StreamTrackInfo(int paramInt1, int paramInt2, long paramLong1, long paramLong2, long paramLong3, androidx.media3.common.Format paramFormat, int paramInt3, TrackSegment[] paramArrayOfTrackSegment, int paramInt4, long[] paramArrayOflong, long[] paramArrayOflong1) {
    this.id = paramInt1;
    this.type = paramInt2;
    this.timescale = paramLong1;
    this.parentTimescale = paramLong2;
    this.duration = paramLong3;
    this.format = paramFormat;
    this.mode = paramInt3;
    this.segments = paramArrayOfTrackSegment;
    this.lengthSize = paramInt4;
    this.durations = paramArrayOflong;
    this.startTimes = paramArrayOflong1;
  }
}
