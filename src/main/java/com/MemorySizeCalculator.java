/*
 * Works out three memory budgets in bytes: an array pool, a memory cache and a bitmap pool. It
 * bases them on the device's memory class, its low-RAM flag and its screen size. Builder gathers
 * the Context, ActivityManager, DisplayMetrics and the bitmap pool multiplier, and the constructor
 * reads them once to fix all three final sizes. The cache is sized for two full screens and the
 * pool for multiplier screens, and both shrink together when they would not fit.
 */
package com;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    public final int arrayPoolSizeBytes;
    public final int memoryCacheSizeBytes;
    public final int bitmapPoolSizeBytes;

    public static final class Builder {
        public static final int DEFAULT_SCREENS;
        public float bitmapPoolMultiplier = DEFAULT_SCREENS;
        public final Context context;
        public final ActivityManager activityManager;
        public final ScreenDimensions screenMetrics;

        static {
            // Default number of screens the bitmap pool holds: 4 below API 26 and 1 from API 26
            // on.
            DEFAULT_SCREENS = Build.VERSION.SDK_INT < 26 ? 4 : 1;
        }

        public Builder(Context context) {
            this.context = context;
            this.activityManager = (ActivityManager) context.getSystemService("activity");
            this.screenMetrics = new ScreenDimensions(context.getResources().getDisplayMetrics());
            // On API 26 and later a low-RAM device gets no bitmap pool, since a multiplier of 0
            // yields a pool size of 0.
            if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
                this.bitmapPoolMultiplier = 0.0f;
            }
        }
    }

    public static final class ScreenDimensions {
        public final DisplayMetrics displayMetrics;

        public ScreenDimensions(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
        }
    }

    public MemorySizeCalculator(Builder builder) {
        Context context = builder.context;
        float f = builder.bitmapPoolMultiplier;
        ActivityManager activityManager = builder.activityManager;
        this.arrayPoolSizeBytes = activityManager.isLowRamDevice() ? 2097152 : 4194304;
        int memoryClass = activityManager.getMemoryClass() * 1048576;
        float f2 = activityManager.isLowRamDevice() ? 0.33f : 0.4f;
        int i = Math.round(memoryClass * f2);
        ScreenDimensions screenDimensions = builder.screenMetrics;
        DisplayMetrics displayMetrics = screenDimensions.displayMetrics;
        // Bytes for one full screen at four bytes per pixel; for example, 1080 x 2400 gives
        // 10368000.
        float f3 = displayMetrics.widthPixels * displayMetrics.heightPixels * 4;
        int round = Math.round(f3 * f);
        int round2 = Math.round(f3 * 2.0f);
        int i2 = i - this.arrayPoolSizeBytes;
        // Both sizes are kept as they are when they fit in the budget minus the array pool; a 1080
        // x 2400 screen with multiplier 1 needs 20736000 + 10368000 = 31104000 bytes.
        if (round2 + round <= i2) {
            this.memoryCacheSizeBytes = round2;
            this.bitmapPoolSizeBytes = round;
        } else {
            // Splits the available memory proportionally between the two pools.
            float f4 = i2 / (f + 2.0f);
            this.memoryCacheSizeBytes = Math.round(2.0f * f4);
            this.bitmapPoolSizeBytes = Math.round(f4 * f);
        }
        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            Formatter.formatFileSize(context, this.memoryCacheSizeBytes);
            Formatter.formatFileSize(context, this.bitmapPoolSizeBytes);
            Formatter.formatFileSize(context, this.arrayPoolSizeBytes);
            Formatter.formatFileSize(context, i);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }
}
