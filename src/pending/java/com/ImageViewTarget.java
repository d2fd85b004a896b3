/*
 * Image-load target bound to an ImageView obtained from targetRef. On success it shows the bitmap
 * through a FadingBitmapDrawable that starts from the view's current drawable. On failure it stops
 * any running animation, and cancel only sets the cancelled flag. When targetRef yields null, both
 * load callbacks return without doing anything.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewTarget extends ImageRequestTarget<ImageView> {

   @Override
   public final void onLoadFailed() {
      ImageView video = (ImageView)this.targetRef.get();
      if (video == null) {
         return;
      }

      Drawable drawable = video.getDrawable();
      if (drawable instanceof Animatable) {
         ((Animatable)drawable).stop();
      }

   }

   @Override
   public final void onBitmapLoaded(int loadedFrom, Bitmap bitmap) {
      // A null bitmap is treated as a programming error and raises AssertionError with this
      // target's description.
      if (bitmap == null) {
         throw new AssertionError("Attempted to complete action with no result!\n" + this);
      } else {
         ImageView video = (ImageView)this.targetRef.get();
         if (video == null) {
            return;
         }

         Context context = this.loader.context;
         int fadeDuration = FadingBitmapDrawable.fadeDuration;
         // The current drawable becomes the starting image of the fade; an animated one is stopped
         // first so it does not keep running underneath.
         Drawable placeholder = video.getDrawable();
         if (placeholder instanceof Animatable) {
            ((Animatable)placeholder).stop();
         }

         video.setImageDrawable(new FadingBitmapDrawable(context, bitmap, placeholder, loadedFrom));
      }
   }

   @Override
   public final void cancel() {
      this.cancelled = true;
   }

   public ImageViewTarget(ImageLoader loader, ImageView view, ImageRequest request, String key) {
      super(loader, view, request, key);
   }
}
