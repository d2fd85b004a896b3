/*
 * Holds a fixed catalog of quality constants, each built from a label, an int and a list of video
 * sizes. The LOWEST, HIGHEST and NONE entries carry no sizes. validQualities holds every constant
 * except NONE, while qualitiesDescending holds only the four entries with sizes, UHD first.
 */
package com;

import android.util.Size;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class CameraQuality {

    /**
     * Abstract subtype of the enclosing class itself, so profiles can sit in the same collections
     * as the constants.
     */
    public static abstract class QualityProfile extends CameraQuality {
        @NonNull
        public abstract String getLabel();

        @NonNull
        public abstract List<Size> getSizes();

        public abstract int getRank();
    }

    /**
     * SD is the only entry with two sizes; its list is wrapped unmodifiable, and the other lists
     * are immutable singleton or empty lists.
     */
    public static final QualityLevel sdQuality = new QualityLevel("SD", 4,
            Collections.unmodifiableList(Arrays.asList(new Size(720, 480),
                    new Size(640, 480))));
    public static final QualityLevel hdQuality = new QualityLevel("HD", 5,
            Collections.singletonList(new Size(1280, 720)));

    public static final QualityLevel fhdQuality = new QualityLevel("FHD", 6,
            Collections.singletonList(new Size(1920, 1080)));

    public static final QualityLevel uhdQuality = new QualityLevel("UHD", 8,
            Collections.singletonList(new Size(3840, 2160)));

    public static final QualityLevel lowestQuality = new QualityLevel("LOWEST", 0,
            Collections.<Size>emptyList());

    public static final QualityLevel highestQuality = new QualityLevel("HIGHEST",
            1,
            Collections.<Size>emptyList());

    public static final QualityLevel noneQuality = new QualityLevel("NONE", -1,
            Collections.<Size>emptyList());

    /**
     * A mutable HashSet, so membership tests rely on the equals and hashCode of each constant.
     */
    public static final HashSet<CameraQuality> validQualities = new HashSet<>(
            Arrays.asList(
                    lowestQuality,
                    highestQuality,
                    sdQuality,
                    hdQuality,
                    fhdQuality,
                    uhdQuality));

    /** List of all qualities sorted in descending priority (largest video size to smallest). */
    public static final List<CameraQuality> qualitiesDescending = Arrays.asList(
            uhdQuality,
            fhdQuality,
            hdQuality,
            sdQuality);
}
