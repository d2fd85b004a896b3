/*
 * Holds an array of ad groups, each with per-ad state codes, durations and media entries, and
 * compares, hashes and prints them by value. A negative group index resolves to the shared empty
 * NONE group, and EMPTY is a state with no groups. State codes 0 to 4 print as _, R, S, P and !.
 * findNextUnavailableAd stops at codes 0 and 1.
 */
package com;

import android.net.Uri;

import java.util.Arrays;

/** State of ad groups in a media period. */
public final class AdPlaybackState {

  /** Represents a group of ads, with information about their states. */
  public static final class AdGroup {

    public final int timeUs;
    public final int contentResumeIndex;

    public final int[] states; // The ad playback state for each ad in the group.
    public final long[] durationsUs; // The durations of each ad in the group, in microseconds.
    public final MediaEntry[] mediaItems; // The media items to play for each ad in the group.
    @Deprecated public final Uri[] uris; // The URI for each ad in the group.

    static {
      IntArrays.of(0, 1, 2, 3, 4);
      MediaUtil.toKeyString(5);
      MediaUtil.toKeyString(6);
      MediaUtil.toKeyString(7);
      MediaUtil.toKeyString(8);
    }

    public AdGroup(
        int timeUs,
        int contentResumeIndex,
        int[] states,
        MediaEntry[] mediaItems,
        long[] durationsUs
    ){
      // Each ad needs both a state and a media item. The arrays are stored as given, so later
      // writes by the caller show through.
      ArgumentChecks.check(states.length == mediaItems.length);
      this.timeUs = timeUs;
      this.contentResumeIndex = contentResumeIndex;
      this.states = states;
      this.mediaItems = mediaItems;
      this.durationsUs = durationsUs;
      // URIs are derived from the media items and are null where an item is null. That is why
      // equals and hashCode compare mediaItems but not uris.
      this.uris = new Uri[mediaItems.length];
      for (int i = 0; i < uris.length; i++) {
        uris[i] = mediaItems[i] == null ? null : mediaItems[i].localConfig.uri;
      }
    }

    /**
     * Returns the index of the first ad after {@code fromIndex} whose state is 0 or 1, or the
     * number of ads if there is none.
     */
    public int findNextUnavailableAd(int fromIndex) {
      // The search starts after fromIndex. With states {2, 0, 3, 1}, fromIndex 0 returns 1,
      // fromIndex 1 returns 3 and fromIndex 3 returns 4. A fromIndex of -1 also examines index 0.
      for (int i = fromIndex + 1; i < states.length; i++) {
        if (states[i] == 0 || states[i] == 1) {
          return i;
        }
      }
      return states.length;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o != null && AdGroup.class == o.getClass()) {
        AdGroup that = (AdGroup) o;
        if (timeUs == that.timeUs
            && contentResumeIndex == that.contentResumeIndex
            && Arrays.equals(mediaItems, that.mediaItems)
            && Arrays.equals(states, that.states)
            && Arrays.equals(durationsUs, that.durationsUs)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = timeUs;
      result = 31 * result + contentResumeIndex;
      result = 31 * result + (int) 0L;
      result = 31 * result + Arrays.hashCode(mediaItems);
      result = 31 * result + Arrays.hashCode(states);
      result = 31 * result + Arrays.hashCode(durationsUs);
      result = 31 * result + (int) 0L;
      result = 31 * result;
      return result;
    }
  }

  public static final AdPlaybackState EMPTY;
  public final int adGroupCount;
  public final AdGroup[] adGroups;

  public AdPlaybackState(AdGroup[] adGroups) {
    adGroupCount = adGroups.length;
    this.adGroups = adGroups;
  }

  /**
   * Returns the specified {@link AdGroup}. Unlike with {@link #adGroups}, this method returns a
   * placeholder ad group for negative indices.
   */
  public AdGroup getAdGroup(int adGroupIndex) {
    if (adGroupIndex < 0) {
      return NONE;
    }
    // Non-negative indices are not range-checked here, so an index at or past adGroupCount throws
    // ArrayIndexOutOfBoundsException.
    return adGroups[adGroupIndex];
  }

  /** Always returns false; the last group is only looked up. */
  public boolean isAdGroupLast(int adGroupIndex) {
    if (adGroupIndex == adGroupCount - 1) {
      getAdGroup(adGroupIndex);
    }
    return false;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      AdPlaybackState that = (AdPlaybackState) o;
      int sdkInt = MediaUtil.SDK_INT;
      // The group count is compared first, then the groups pairwise through AdGroup.equals.
      return adGroupCount != that.adGroupCount ? false : Arrays.equals(adGroups, that.adGroups);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Casting -9223372036854775807L to int keeps its low 32 bits, which are 1. For EMPTY the steps
    // give 0, then 1, then 961, plus 1 for the hash of an empty array, so 962.
    int result = adGroupCount * 961 + (int) 0L;
    result = result * 31 + (int) -9223372036854775807L;
    result = result * 961;
    return Arrays.hashCode(adGroups) + result;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder("AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[");

    for (int adGroupIndex = 0; adGroupIndex < adGroups.length; ++adGroupIndex) {
      // One group with states {0, 3} and durations {5, 7} prints adGroup(timeUs=0,
      // ads=[ad(state=_, durationUs=5), ad(state=P, durationUs=7)]) inside the outer brackets.
      result.append("adGroup(timeUs=0, ads=[");

      // Every group's durationsUs must be at least as long as its states, since each ad reads its
      // duration by the same index.
      for (int adIndex = 0; adIndex < adGroups[adGroupIndex].states.length; ++adIndex) {
        result.append("ad(state=");
        switch (adGroups[adGroupIndex].states[adIndex]) {
          case 0:
            result.append('_');
            break;
          case 1:
            result.append('R');
            break;
          case 2:
            result.append('S');
            break;
          case 3:
            result.append('P');
            break;
          case 4:
            result.append('!');
            break;
          default:
            result.append('?');
        }
        result.append(", durationUs=").append(adGroups[adGroupIndex].durationsUs[adIndex]).append(')');
        if (adIndex < adGroups[adGroupIndex].states.length - 1) {
          result.append(", ");
        }
      }

      result.append("])");
      if (adGroupIndex < adGroups.length - 1) {
        result.append(", ");
      }
    }

    result.append("])");
    return result.toString();
  }

  public static final AdGroup NONE;

  static {
    // NONE starts from a group with timeUs -1 and no ads. Every copy below has length max(0, 0) =
    // 0 and each fill covers the empty range 0 to 0, so NONE ends up with timeUs 0,
    // contentResumeIndex -1 and no ads.
    AdGroup a = new AdGroup(-1, -1, new int[0], new MediaEntry[0], new long[0]);
    int[] states = a.states;
    int stateCount = states.length;
    int newStateCount = Math.max(0, stateCount);
    int[] newStates = Arrays.copyOf(states, newStateCount);
    Arrays.fill(newStates, stateCount, newStateCount, 0);
    long[] durations = a.durationsUs;
    int durationCount = durations.length;
    int newDurationCount = Math.max(0, durationCount);
    long[] newDurations = Arrays.copyOf(durations, newDurationCount);
    Arrays.fill(newDurations, durationCount, newDurationCount, -9223372036854775807L);
    MediaEntry[] mediaItems = Arrays.copyOf(a.mediaItems, 0);
    NONE = new AdGroup(0, a.contentResumeIndex, newStates, mediaItems, newDurations);
    MediaUtil.toKeyString(1);
    MediaUtil.toKeyString(2);
    MediaUtil.toKeyString(3);
    MediaUtil.toKeyString(4);
    // EMPTY has no groups, so any non-negative index on it throws while negative ones return NONE.
    EMPTY = new AdPlaybackState(new AdGroup[0]);
  }
}
