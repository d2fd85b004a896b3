/*
 * Holds an immutable label and position pair. The two static keys are base-36 renderings of 0 and
 * 1, which are the strings "0" and "1".
 */
package com;

public final class BundleableEntry implements Bundleable {
  static {
    int apiLevel = DeviceInfo.apiLevel;
  }

  public static final String INDEX_KEY_0 = Integer.toString(0, 36);
  public static final String INDEX_KEY_1 = Integer.toString(1, 36);

  public final String label;
  public final int position;

  public BundleableEntry(String label, int position) {
    this.label = label;
    this.position = position;
  }
}
