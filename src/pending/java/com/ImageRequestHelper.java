/*
 * Chooses bitmap handling by Android API level and answers whether an image request may use a
 * given bitmap config. Both the static config list and each instance's bitmapPool are fixed from
 * Build.VERSION.SDK_INT when they are created.
 */
package com;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public final class ImageRequestHelper {

    @NotNull
    public static final Bitmap.Config[] HARDWARE_CONFIGS;

    @NotNull
    public final AbstractEncoder bitmapPool;

    static {
        // RGBA_F16 is listed only from API 26, the level at which Bitmap.Config gained it.
        HARDWARE_CONFIGS = Build.VERSION.SDK_INT >= 26 ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16} : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
    }

    public ImageRequestHelper() {
        int i = Build.VERSION.SDK_INT;
        // Below 26, or with hardwareBitmapsDisabled set, this gives BitmapPoolImpl2(false); 26 and
        // 27 give FileDescriptorCheck.INSTANCE; 28 and up give BitmapPoolImpl2(true). For example,
        // SDK 27 selects FileDescriptorCheck.
        this.bitmapPool = (i < 26 || FeatureFlags2.hardwareBitmapsDisabled) ? new BitmapPoolImpl2(false) : (i == 26 || i == 27) ? FileDescriptorCheck.INSTANCE : new BitmapPoolImpl2(true);
    }

    @NotNull
    public static ErrorResult2 buildErrorResult(@NotNull ImageRequest3 request, @NotNull Throwable th) {
        if (th instanceof NullRequestDataException) {
            request.getClass();
            request.defaults.getClass();
        } else {
            request.getClass();
            request.defaults.getClass();
        }
        return new ErrorResult2(null, request, th);
    }

    public static boolean canUseHardwareBitmap(@NotNull ImageRequest3 request, @NotNull Bitmap.Config config) {
        // A non-hardware config is always allowed; a hardware config needs allowHardware and, when
        // the target is a view, a view that is either detached or hardware accelerated.
        if (!Binding.isHardware(config)) {
            return true;
        }
        if (!request.allowHardware) {
            return false;
        }
        ImageTarget target = request.target;
        if (target instanceof ViewProvider) {
            View view = ((ViewProvider) target).getView();
            WeakHashMap<View, ViewAnimator> animators = ViewCache.animators;
            if (view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                return false;
            }
        }
        return true;
    }
}
