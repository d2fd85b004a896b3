/*
 * Describes a shape's four corners, each with a style and a size measurer, and its four edges.
 * Builder.build copies every field by reference, and toBuilder copies them back, so an appearance
 * and its builders share the same corner, size and edge objects. Builders can also be filled from
 * theme attributes: createFromAttributes reads a style and an overlay resource id. createFromStyle
 * then resolves per-corner families and sizes, falling back first to shared values and then to a
 * given default.
 */
package com;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

public final class ShapeAppearance {
   /**
    * One style per corner; the no-argument constructor makes each a RoundedCorner.
    */
   public CornerStyle topLeftCorner;
   public CornerStyle topRightCorner;
   public CornerStyle bottomRightCorner;
   public CornerStyle bottomLeftCorner;
   /**
    * Size measurers are asked for a size against given bounds, as isRoundRect does; the defaults
    * are fixed at zero.
    */
   public RectMeasurer topLeftCornerSize;
   public RectMeasurer topRightCornerSize;
   public RectMeasurer bottomRightCornerSize;
   public RectMeasurer bottomLeftCornerSize;
   public EdgeStyle topEdge;
   public EdgeStyle rightEdge;
   public EdgeStyle bottomEdge;
   public EdgeStyle leftEdge;

   public ShapeAppearance() {
      this.topLeftCorner = new RoundedCorner();
      this.topRightCorner = new RoundedCorner();
      this.bottomRightCorner = new RoundedCorner();
      this.bottomLeftCorner = new RoundedCorner();
      this.topLeftCornerSize = new FixedCornerSize(0.0F);
      this.topRightCornerSize = new FixedCornerSize(0.0F);
      this.bottomRightCornerSize = new FixedCornerSize(0.0F);
      this.bottomLeftCornerSize = new FixedCornerSize(0.0F);
      this.topEdge = new EdgeStyle();
      this.rightEdge = new EdgeStyle();
      this.bottomEdge = new EdgeStyle();
      this.leftEdge = new EdgeStyle();
   }

   @NonNull
   public static Builder createFromStyle(Context context, int styleRes, int overlayRes, @NonNull FixedCornerSize defaultCornerSize) {
      Context themedContext = new ContextThemeWrapper(context, styleRes);
      // The overlay theme wraps the style theme only when overlayRes is nonzero, so overlay
      // attributes take precedence over the style's own.
      TypedArray array = (overlayRes != 0 ? new ContextThemeWrapper(themedContext, overlayRes) : themedContext).obtainStyledAttributes(Styleables.shapeAppearanceAttrs);

      Builder builder;
      try {
         // Index 0 is the shared family, and indices 3, 4, 2 and 1 override it for top-left,
         // top-right, bottom-right and bottom-left, so a missing per-corner value takes the shared
         // one.
         int cornerFamily = array.getInt(0, 0);
         int topLeftFamily = array.getInt(3, cornerFamily);
         int topRightFamily = array.getInt(4, cornerFamily);
         int bottomRightFamily = array.getInt(2, cornerFamily);
         int bottomLeftFamily = array.getInt(1, cornerFamily);
         // Sizes chain the same way: index 5 falls back to defaultCornerSize, and indices 8, 9, 7
         // and 6 fall back to the result of index 5. With only index 5 set to a dimension, all
         // four corners share that one measurer object.
         RectMeasurer cornerSize = getCornerSize(array, 5, defaultCornerSize);
         RectMeasurer topLeftSize = getCornerSize(array, 8, cornerSize);
         RectMeasurer topRightSize = getCornerSize(array, 9, cornerSize);
         RectMeasurer bottomRightSize = getCornerSize(array, 7, cornerSize);
         RectMeasurer bottomLeftSize = getCornerSize(array, 6, cornerSize);
         builder = new Builder();
         Builder.getCornerTreatmentSize(builder.topLeftCorner = CornerStyles.create(topLeftFamily));
         builder.topLeftCornerSize = topLeftSize;
         Builder.getCornerTreatmentSize(builder.topRightCorner = CornerStyles.create(topRightFamily));
         builder.topRightCornerSize = topRightSize;
         Builder.getCornerTreatmentSize(builder.bottomRightCorner = CornerStyles.create(bottomRightFamily));
         builder.bottomRightCornerSize = bottomRightSize;
         Builder.getCornerTreatmentSize(builder.bottomLeftCorner = CornerStyles.create(bottomLeftFamily));
         builder.bottomLeftCornerSize = bottomLeftSize;
      } finally {
         // Recycling runs even when a read throws, and the builder is returned only after the
         // array is released.
         array.recycle();
      }

      return builder;
   }

   @NonNull
   public static Builder createFromAttributes(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      FixedCornerSize defaultCornerSize = new FixedCornerSize(0);
      TypedArray array = context.obtainStyledAttributes(attrs, Styleables.materialShapeAttrs, defStyleAttr, defStyleRes);
      int styleRes = array.getResourceId(0, 0);
      int overlayRes = array.getResourceId(1, 0);
      // The array can be recycled before building because only the two plain resource ids are
      // needed. A missing id reads as 0, and for the overlay id createFromStyle treats 0 as no
      // overlay.
      array.recycle();
      return createFromStyle(context, styleRes, overlayRes, defaultCornerSize);
   }

   @NonNull
   public static RectMeasurer getCornerSize(TypedArray array, int index, @NonNull RectMeasurer defaultValue) {
      TypedValue value = array.peekValue(index);
      if (value != null) {
         // Type 5 is TypedValue.TYPE_DIMENSION and type 6 is TypedValue.TYPE_FRACTION. Any other
         // type, or an absent value, yields the default.
         int type = value.type;
         if (type == 5) {
            // The dimension is converted to whole pixels with the current display metrics, so 8dp
            // at density 2 gives a fixed size of 16.
            return new FixedCornerSize(TypedValue.complexToDimensionPixelSize(value.data, array.getResources().getDisplayMetrics()));
         }

         if (type == 6) {
            // Base and parent base are both 1, so a fraction such as 50% becomes a relative size
            // of 0.5.
            return new RelativeSize(value.getFraction(1.0F, 1.0F));
         }
      }

      return defaultValue;
   }

   public final boolean isRoundRect(@NonNull RectF bounds) {
      boolean defaultEdges;
      // Edges count as default only when each edge's class is exactly EdgeStyle; a subclass
      // instance fails this test.
      if (!this.leftEdge.getClass().equals(EdgeStyle.class) || !this.rightEdge.getClass().equals(EdgeStyle.class) || !this.topEdge.getClass().equals(EdgeStyle.class) || !this.bottomEdge.getClass().equals(EdgeStyle.class)) {
         defaultEdges = false;
      } else {
         defaultEdges = true;
      }

      // All four sizes are computed for the same bounds and compared with exact float equality
      // against the top-left size.
      float size = this.topLeftCornerSize.getSize(bounds);
      boolean sameSizes;
      if (this.topRightCornerSize.getSize(bounds) != size || this.bottomLeftCornerSize.getSize(bounds) != size || this.bottomRightCornerSize.getSize(bounds) != size) {
         sameSizes = false;
      } else {
         sameSizes = true;
      }

      boolean roundedCorners;
      // Corners are tested with instanceof, so, unlike edges, a subclass of RoundedCorner still
      // counts as rounded.
      if (!(this.topRightCorner instanceof RoundedCorner) || !(this.topLeftCorner instanceof RoundedCorner) || !(this.bottomRightCorner instanceof RoundedCorner) || !(this.bottomLeftCorner instanceof RoundedCorner)) {
         roundedCorners = false;
      } else {
         roundedCorners = true;
      }

      return defaultEdges && sameSizes && roundedCorners;
   }

   @NonNull
   public final Builder toBuilder() {
      // Builder(0) starts with all fields null. After the defaults are set, every field is
      // overwritten with this appearance's objects, so the builder shares them rather than copying
      // them.
      Builder builder = new Builder(0);
      builder.topLeftCorner = new RoundedCorner();
      builder.topRightCorner = new RoundedCorner();
      builder.bottomRightCorner = new RoundedCorner();
      builder.bottomLeftCorner = new RoundedCorner();
      builder.topLeftCornerSize = new FixedCornerSize(0.0F);
      builder.topRightCornerSize = new FixedCornerSize(0.0F);
      builder.bottomRightCornerSize = new FixedCornerSize(0.0F);
      builder.bottomLeftCornerSize = new FixedCornerSize(0.0F);
      builder.topEdge = new EdgeStyle();
      builder.rightEdge = new EdgeStyle();
      builder.bottomEdge = new EdgeStyle();
      new EdgeStyle();
      builder.topLeftCorner = this.topLeftCorner;
      builder.topRightCorner = this.topRightCorner;
      builder.bottomRightCorner = this.bottomRightCorner;
      builder.bottomLeftCorner = this.bottomLeftCorner;
      builder.topLeftCornerSize = this.topLeftCornerSize;
      builder.topRightCornerSize = this.topRightCornerSize;
      builder.bottomRightCornerSize = this.bottomRightCornerSize;
      builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
      builder.topEdge = this.topEdge;
      builder.rightEdge = this.rightEdge;
      builder.bottomEdge = this.bottomEdge;
      builder.leftEdge = this.leftEdge;
      return builder;
   }

   /**
    * Leaves every field null; build assigns all twelve right after calling it.
    */
   public ShapeAppearance(int unused) {}

   public static final class Builder {
      @NonNull
      public CornerStyle topLeftCorner;
      @NonNull
      public CornerStyle topRightCorner;
      @NonNull
      public CornerStyle bottomRightCorner;
      @NonNull
      public CornerStyle bottomLeftCorner;
      @NonNull
      public RectMeasurer topLeftCornerSize;
      @NonNull
      public RectMeasurer topRightCornerSize;
      @NonNull
      public RectMeasurer bottomRightCornerSize;
      @NonNull
      public RectMeasurer bottomLeftCornerSize;
      @NonNull
      public EdgeStyle topEdge;
      @NonNull
      public EdgeStyle rightEdge;
      @NonNull
      public EdgeStyle bottomEdge;
      @NonNull
      public EdgeStyle leftEdge;

      public Builder() {
         this.topLeftCorner = new RoundedCorner();
         this.topRightCorner = new RoundedCorner();
         this.bottomRightCorner = new RoundedCorner();
         this.bottomLeftCorner = new RoundedCorner();
         this.topLeftCornerSize = new FixedCornerSize(0.0F);
         this.topRightCornerSize = new FixedCornerSize(0.0F);
         this.bottomRightCornerSize = new FixedCornerSize(0.0F);
         this.bottomLeftCornerSize = new FixedCornerSize(0.0F);
         this.topEdge = new EdgeStyle();
         this.rightEdge = new EdgeStyle();
         this.bottomEdge = new EdgeStyle();
         this.leftEdge = new EdgeStyle();
      }

      /**
       * Returns -1 for every argument, whether the corner is rounded, cut, another style or null.
       */
      public static float getCornerTreatmentSize(CornerStyle corner) {
         if (corner instanceof RoundedCorner) {
            ((RoundedCorner) corner).getClass();
            return -1.0F;
         }
         if (corner instanceof CutCorner) {
            ((CutCorner) corner).getClass();
         }
         return -1.0F;
      }

      @NonNull
      public final ShapeAppearance build() {
         // Fields are copied by reference. Later builder assignments do not change a built
         // appearance, but the corner, size and edge objects themselves are shared.
         ShapeAppearance appearance = new ShapeAppearance(0);
         appearance.topLeftCorner = this.topLeftCorner;
         appearance.topRightCorner = this.topRightCorner;
         appearance.bottomRightCorner = this.bottomRightCorner;
         appearance.bottomLeftCorner = this.bottomLeftCorner;
         appearance.topLeftCornerSize = this.topLeftCornerSize;
         appearance.topRightCornerSize = this.topRightCornerSize;
         appearance.bottomRightCornerSize = this.bottomRightCornerSize;
         appearance.bottomLeftCornerSize = this.bottomLeftCornerSize;
         appearance.topEdge = this.topEdge;
         appearance.rightEdge = this.rightEdge;
         appearance.bottomEdge = this.bottomEdge;
         appearance.leftEdge = this.leftEdge;
         return appearance;
      }

      @NonNull
      public final void setAllCornerSizes(float size) {
         this.setTopLeftCornerSize(size);
         this.setTopRightCornerSize(size);
         this.setBottomRightCornerSize(size);
         this.setBottomLeftCornerSize(size);
      }

      @NonNull
      public final void setBottomLeftCornerSize(float size) {
         this.bottomLeftCornerSize = new FixedCornerSize(size);
      }

      @NonNull
      public final void setBottomRightCornerSize(float size) {
         this.bottomRightCornerSize = new FixedCornerSize(size);
      }

      @NonNull
      public final void setTopLeftCornerSize(float size) {
         this.topLeftCornerSize = new FixedCornerSize(size);
      }

      @NonNull
      public final void setTopRightCornerSize(float size) {
         this.topRightCornerSize = new FixedCornerSize(size);
      }

      /**
       * Leaves every field null; toBuilder assigns all of them.
       */
      public Builder(int unused) {}
   }
}
