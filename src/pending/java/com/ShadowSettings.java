/*
 * Mutable set of shadow drawing parameters; the initializer sets unit scale, elevation 8 and the
 * Origin.DEFAULT ambient color, and the other fields stay zero.
 */
package com;

public final class ShadowSettings {

    public long ambientColor;

    public float translationX;
    public float translationY;
    public float offsetZ;
    public float spreadX;
    public float spreadY;
    public float scaleX;
    public float scaleY;
    public float elevation;

    {
        final int i = Origin.initMarker;
        ambientColor = Origin.DEFAULT;
        scaleX = 1f;
        scaleY = 1f;
        elevation = 8.0f;
    }
}
