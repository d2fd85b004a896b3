/*
 * Holds a shared default entry with the none quality and level 0; Entry subclasses report a
 * non-null category and a level.
 */
package com;

import androidx.annotation.NonNull;

public class ConfigHolder2 {
    public static final CameraQualityEntry defaultEntry = new CameraQualityEntry(CameraQuality.noneQuality, 0);

    public static abstract class Entry extends ConfigHolder2 {
        @NonNull
        public abstract CameraQuality getCategory();

        public abstract int getLevel();
    }
}
