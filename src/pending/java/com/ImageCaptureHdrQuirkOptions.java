/*
 * Unpacks an image capture use-case config into capture request options, adding a ZSL setting on
 * devices that carry the HDR+ quirk. After the base unpacking it requires an ImageCaptureConfig
 * and builds a fresh options bundle. The ZSL key is added only when a capture mode is set and the
 * quirk is present, and the bundle is then attached to the builder even when it is empty.
 */
package com;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

public final class ImageCaptureHdrQuirkOptions extends CaptureOptionUnpackerBase {

    /**
     * Shared instance, since unpack keeps no state of its own between calls.
     */
    public static final ImageCaptureHdrQuirkOptions INSTANCE = new ImageCaptureHdrQuirkOptions();

    @Override // androidx.camera.core.impl.CaptureConfig.OptionUnpacker
    public final void unpack(@NonNull UseCaseConfig<?> useCaseConfig, @NonNull CaptureConfig.Builder builder) {
        // Runs before the type check, so the base options are already on the builder even when the
        // check then throws.
        super.unpack(useCaseConfig, builder);
        if (!(useCaseConfig instanceof ImageCaptureConfig)) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }
        ImageCaptureConfig imageCaptureConfig = (ImageCaptureConfig) useCaseConfig;
        MutableOptionsBundle create = MutableOptionsBundle.create();
        Boolean obj = Boolean.TRUE;
        Boolean obj2 = Boolean.FALSE;
        if (imageCaptureConfig.hasCaptureMode()) {
            int captureMode = imageCaptureConfig.getCaptureMode();
            // ZSL follows the capture mode only on devices with the HDR+ quirk
            if (CameraQuirks.quirks.get(ImageCapturePixelHDRPlusQuirk.class) != null) {
                // Example: mode 0 stores TRUE, mode 1 stores FALSE, and any other mode leaves the
                // bundle without a ZSL key.
                if (captureMode != 0) {
                    if (captureMode == 1) {
                        create.insertOption(RequestOptionsConfig.createOptionKey(CaptureRequest.CONTROL_ENABLE_ZSL), obj2);
                    }
                } else {
                    create.insertOption(RequestOptionsConfig.createOptionKey(CaptureRequest.CONTROL_ENABLE_ZSL), obj);
                }
            }
        }
        // An empty bundle here adds no request options to the builder.
        builder.addImplementationOptions(new RequestOptionsConfig(OptionsBundle.from(create)));
    }
}
