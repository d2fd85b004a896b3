/*
 * Suspend lambda that streams a Glide image load through a channel flow. It gives the target the
 * flow's scope and builds a typed request for the chosen image kind, with the caller's options, a
 * progress listener and the caller's listener. It sets an explicit size only when both packed
 * dimensions are positive, then loads into the target. The flow stays open until its collector
 * closes it. create and invoke copy every captured field into a fresh instance for each call.
 */
package com

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.awaitClose

internal class GlideImageLoadContinuation(
    private val imageTarget: ImageTarget,
    private val requestManager: RequestManager,
    private val imageType: ImageType,
    private val model: StableHolder<Any?>,
    private val options: StableHolder<RequestBuilder<Any?>>,
    private val listener: StableHolder<GlideRequestListener<Any?>>,
    private val size: ImageSize,
    completion: Continuation<Any?>?
) :
  SuspendLambda(1, completion),
  Function1<Any?, Any?> {
  public override fun create(completion: Continuation<*>): Continuation<Unit> =
      GlideImageLoadContinuation(imageTarget, requestManager, imageType, model, options, listener,
          size, completion as Continuation<Any?>) as Continuation<Unit>

  public override operator fun invoke(arg: Any?): Any? =
      (create(arg as Continuation<*>) as GlideImageLoadContinuation).invokeSuspend(Unit)

  public override fun invokeSuspend(result: Any?): Any? {
    throwIfFailed(result)
    return ComposeUtils.channelFlow {
      // Gives the target this flow's producer scope before any loading starts.
      imageTarget.scope = this
      val progressListener = ImageLoadListener(this, imageTarget::onProgress)
      val currentModel = model.value
      val currentOptions = options.value
      val currentListener = listener.value
      // Ordinal 0 builds a Drawable request, 1 a Bitmap request and 2 a GIF request. Any other
      // ordinal throws.
      val responsesRequest = when (imageType.ordinal) {
        0 ->
          requestManager.`as`(Drawable::class.java).load(currentModel).apply(currentOptions as
              BaseRequestOptions<*>).addListener(progressListener).addListener(currentListener as
              GlideRequestListener<Drawable>)
        1 ->
          requestManager.`as`(Bitmap::class.java).apply(RequestManager.DECODE_TYPE_BITMAP)
              .load(currentModel).apply(currentOptions as BaseRequestOptions<*>)
              .addListener(progressListener).addListener(currentListener as
              GlideRequestListener<Bitmap>)
        2 ->
          requestManager.`as`(GifDrawable::class.java).apply(RequestManager.DECODE_TYPE_GIF)
              .load(currentModel).apply(currentOptions as BaseRequestOptions<*>)
              .addListener(progressListener).addListener(currentListener as
              GlideRequestListener<GifDrawable>)
        else -> throw NoWhenBranchMatchedException()
      }
      // Width and height are packed into the high and low 32 bits.
      val requestSize = size.requestSize
      val width = (requestSize shr 32).toInt()
      // A zero or negative width or height leaves the request without an override.
      val requestWithSize = if (width <= 0) {
        responsesRequest
      } else {
        // Example: a packed value of (300 shl 32) or 200 gives width 300 and height 200.
        val height = (requestSize and 4294967295L).toInt()
        if (height <= 0) {
          responsesRequest
        } else {
          responsesRequest.override(width, height)
        }
      }
      requestWithSize.into(imageTarget)
      // Suspends after into() so the flow is not completed. Closing runs no extra cleanup.
      awaitClose { }
    }
  }
}
