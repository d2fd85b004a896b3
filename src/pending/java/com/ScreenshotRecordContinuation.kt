/*
 * Captures one frame from the recorder's renderer as a Bitmap and hands it to onBitmap. On API 28
 * and above, the renderer's captured image is converted to that Bitmap.
 */
package com

import android.graphics.Bitmap
import android.os.Build
import kotlinx.coroutines.CoroutineScope

class ScreenshotRecordContinuation(
    val recorder: SurfaceFrameRenderer,
    val onBitmap: (Bitmap) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val renderer = recorder.renderer
        val bitmap: Bitmap = if (Build.VERSION.SDK_INT >= 28) {
            FrameImages.toBitmap(renderer.captureImage())
        } else {
            // older platforms render the frame through the recorder itself
            SurfaceFrameRenderer.renderFrame(recorder, renderer)
        }
        onBitmap(bitmap)
    }
}
