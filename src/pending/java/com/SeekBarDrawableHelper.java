/*
 * Prepares a seek bar's indeterminate and progress drawables from style attributes.
 * loadFromAttributes reads both drawables, and tileDrawable rebuilds them recursively. It unwraps
 * wrappers, rebuilds layer lists layer by layer, and replaces each BitmapDrawable with a rounded
 * shape that tiles the bitmap. Progress layers and animation frames get a ClipDrawable so the seek
 * bar's level controls how much shows.
 */
package com;

import androidx.core.graphics.drawable.WrappedDrawable;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.AbsSeekBar;

public class SeekBarDrawableHelper {

    public final AbsSeekBar seekBar;
    /**
     * Holds the first bitmap tileDrawable meets; later bitmaps never replace it.
     */
    public Bitmap tileBitmap;
    /**
     * The order fixes the indexes read below: 0 is the indeterminate drawable and 1 is the
     * progress drawable.
     */
    public static final int[] TINT_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    public SeekBarDrawableHelper(AbsSeekBar view) {
        this.seekBar = view;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        AbsSeekBar absSeekBar = this.seekBar;
        // attributeSet and i are passed through unchanged to StyledAttributes.obtain.
        StyledAttributes attributes = StyledAttributes.obtain(absSeekBar.getContext(), attributeSet, TINT_ATTRS, i);
        Drawable indeterminate = attributes.getDrawableIfKnown(0);
        if (indeterminate != null) {
            // Animation frames are rebuilt one by one, keeping the one-shot flag and each frame's
            // duration.
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i3 = 0; i3 < numberOfFrames; i3++) {
                    Drawable tiled = tileDrawable(animationDrawable.getFrame(i3), true);
                    // Level 10000 is a ClipDrawable's maximum, so each clipped frame shows in
                    // full.
                    tiled.setLevel(10000);
                    animationDrawable2.addFrame(tiled, animationDrawable.getDuration(i3));
                }
                animationDrawable2.setLevel(10000);
                indeterminate = animationDrawable2;
            }
            // A non-animation indeterminate drawable is set as read, without tiling.
            absSeekBar.setIndeterminateDrawable(indeterminate);
        }
        Drawable progress = attributes.getDrawableIfKnown(1);
        if (progress != null) {
            // The top-level call passes false, but layers tagged progress or secondaryProgress
            // inside it still get clipping.
            absSeekBar.setProgressDrawable(tileDrawable(progress, false));
        }
        attributes.recycle();
    }

    /**
     * z chooses whether a converted bitmap is wrapped in a ClipDrawable. Other drawable types come
     * back as passed, except wrappers, whose inner drawable is converted in place.
     */
    public final Drawable tileDrawable(Drawable drawable, boolean z) {
        boolean z3;
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrappedDrawable = (WrappedDrawable) drawable;
            Drawable inner = wrappedDrawable.getWrappedDrawable();
            // A wrapper with no inner drawable falls through and is returned unchanged.
            if (inner != null) {
                wrappedDrawable.setWrappedDrawable(tileDrawable(inner, z));
                return drawable;
            }
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int numberOfLayers = layerDrawable.getNumberOfLayers();
                Drawable[] drawableArr = new Drawable[numberOfLayers];
                for (int i2 = 0; i2 < numberOfLayers; i2++) {
                    int id = layerDrawable.getId(i2);
                    Drawable drawable3 = layerDrawable.getDrawable(i2);
                    // E.g. layers background, secondaryProgress and progress give clipping false,
                    // true and true.
                    if (id == android.R.id.progress || id == android.R.id.secondaryProgress) {
                        z3 = true;
                    } else {
                        z3 = false;
                    }
                    drawableArr[i2] = tileDrawable(drawable3, z3);
                }
                // The constructor takes only drawables, so each layer's id, gravity, size and
                // insets are copied by index afterward.
                LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
                for (int i3 = 0; i3 < numberOfLayers; i3++) {
                    layerDrawable2.setId(i3, layerDrawable.getId(i3));
                    layerDrawable2.setLayerGravity(i3, layerDrawable.getLayerGravity(i3));
                    layerDrawable2.setLayerWidth(i3, layerDrawable.getLayerWidth(i3));
                    layerDrawable2.setLayerHeight(i3, layerDrawable.getLayerHeight(i3));
                    layerDrawable2.setLayerInsetLeft(i3, layerDrawable.getLayerInsetLeft(i3));
                    layerDrawable2.setLayerInsetRight(i3, layerDrawable.getLayerInsetRight(i3));
                    layerDrawable2.setLayerInsetTop(i3, layerDrawable.getLayerInsetTop(i3));
                    layerDrawable2.setLayerInsetBottom(i3, layerDrawable.getLayerInsetBottom(i3));
                    layerDrawable2.setLayerInsetStart(i3, layerDrawable.getLayerInsetStart(i3));
                    layerDrawable2.setLayerInsetEnd(i3, layerDrawable.getLayerInsetEnd(i3));
                }
                return layerDrawable2;
            }
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (this.tileBitmap == null) {
                    this.tileBitmap = bitmap;
                }
                // The eight values are the x and y radii of the four corners, each 5 pixels.
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
                // REPEAT tiles the bitmap along the width, and CLAMP stretches its edge pixels
                // vertically.
                shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
                // The original color filter is copied so the tint survives the conversion.
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                return z ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
            }
        }
        return drawable;
    }
}
