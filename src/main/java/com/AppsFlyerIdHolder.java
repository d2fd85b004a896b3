package com;

/**
 * The AppsFlyer id of this install, read once when the graph first builds the holder; the tracking
 * headers read it from here.
 */
public final class AppsFlyerIdHolder {
    public String id;
}
