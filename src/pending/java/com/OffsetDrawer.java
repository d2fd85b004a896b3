/*
 * Draw callback that moves the canvas origin by a stored offset, draws the image source as a
 * rounded rectangle of the stored size with the stored shadow, then moves the origin back.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetDrawer implements Function1 {
   public final BoundingBox offset;
   public final Image image;
   public final long size;
   public final Shadow shadow;

   /**
    * The shadow is taken as a ShadowTint and kept as the Shadow used when drawing.
    */
   public OffsetDrawer(BoundingBox offset, Image image, long size, ShadowTint shadow) {
      this.offset = offset;
      this.image = image;
      this.size = size;
      this.shadow = shadow;
   }

   @Override
   public final Object invoke(Object value) {
      Image image = this.image;
      long size = this.size;
      Shadow shadow = this.shadow;
      DrawScope scope = (DrawScope) value;
      scope.onFrameUpdate();
      BoundingBox offset = this.offset;
      float dx = offset.x;
      float dy = offset.y;
      scope.getDrawParams().transform.translate(dx, dy);

      try {
         DrawScope2.drawRoundRectWithDefaults(scope, (ImageSource) image.source, 0L, size, 0L, 0L, 0.0F, (DrawStyle) null, shadow, 0, 0, 890);
      } finally {
         // The reverse translation sits in finally, so later drawing in the same scope starts from
         // the original origin even if the draw call throws.
         scope.getDrawParams().transform.translate(-dx, -dy);
      }

      return Unit.INSTANCE;
   }
}
