/*
 * Captures a GraphicsLayer's content as an ImageReader image. drawWithLayer records the current
 * content into the layer and then launches renderFrame in the given scope. draw only replays what
 * the layer holds. renderFrame waits for the reader's image while drawing the layer onto its
 * surface, then hands the layer and image to renderImage on the IO dispatcher.
 */
package com

import android.graphics.PorterDuff
import android.media.Image
import android.media.ImageReader
import android.os.Looper
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toIntSize
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SurfaceFrameRenderer(
    private val scope: CoroutineScope,
    private val frameRenderer: GraphicsLayer,
) : fC2 {

    /**
     * Reused by renderFrame to draw onto the surface's hardware canvas; it is separate from the
     * DrawScope that callers pass in.
     */
    private val drawScope = CanvasDrawScope()

    override fun draw(drawScope: DrawScope) {
        return drawScope.drawFrame(frameRenderer)
    }

    override fun drawWithLayer(drawScope: DrawScope, target: cC2) {
        with(drawScope) {
            // Recording happens synchronously here. The launched capture runs later and draws
            // whatever the layer holds at that time.
            frameRenderer.record(size.toIntSize()) { (drawScope as ContentDrawScope).drawContent() }
        }
        scope.launch {
            renderFrame(frameRenderer)
        }
    }

    // Draws the layer onto an ImageReader surface and processes the captured image off the main thread.
    private suspend fun renderFrame(frameRenderer: GraphicsLayer): Any? {
        // Image callbacks arrive on the calling thread's looper if it has one, otherwise on the
        // main looper.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        // The reader matches the layer's pixel size and holds one image. Closing it with use
        // happens only after renderImage returns.
        return ImageReader.newInstance(frameRenderer.size.width, frameRenderer.size.height, 1, 1).use { reader ->
            val handler = createHandler(looper)
            val image = suspendCancellableCoroutine<Image> { continuation ->
                reader.setOnImageAvailableListener(
                    object : ImageReader.OnImageAvailableListener {
                        override fun onImageAvailable(reader: ImageReader?) {
                            // Resumes the waiting coroutine with the newest frame; the empty
                            // lambda is the cancellation handler.
                            continuation.resume(reader?.acquireLatestImage()!!) {

                            }
                        }

                    },
                    handler
                )
                val surface = reader.surface
                // The listener is set before drawing, so the image posted by unlockCanvasAndPost
                // is caught. The finally block releases the canvas even if drawing throws.
                val canvas = surface.lockHardwareCanvas()
                try {
                    canvas.drawColor(Color.Transparent.toArgb(), PorterDuff.Mode.CLEAR)
                    drawScope.draw(
                        Density(1f),
                        LayoutDirection.Ltr,
                        Canvas(canvas),
                        frameRenderer.size.toSize()
                    ) { drawFrame(this@SurfaceFrameRenderer.frameRenderer) }
                } finally {
                    surface.unlockCanvasAndPost(canvas)
                }
            }
            withContext(Dispatchers.IO) {
                renderImage(this@SurfaceFrameRenderer.frameRenderer, image)
            }
        }
    }
}
