/*
 * Draws a block of laid-out text onto a Canvas, with an optional background and one of several
 * shadow or outline effects. A draw either blits a prepared bitmap into destRect or renders live
 * from two StaticLayouts. In the live path, shadowLayout carries the shadow or outline pass and
 * textLayout carries the visible text. The constructor fixes line spacing and a density-scaled
 * stroke size. The many public fields hold the text, colors, layouts and offsets that draw reads.
 * All passes share one TextPaint, so each draw resets that paint's style and shadow before it
 * returns.
 */
package com;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextShadowRenderer {
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final float strokeWidth;
    public final float shadowRadius;
    public final float shadowDistance;
    public final TextPaint textPaint;
    public final Paint fillPaint;
    public final Paint bitmapPaint;

    public int padding;
    public float scale;
    public float spaceWidth;
    public int textWidth;
    public int textHeight;
    public Bitmap bitmap;
    public StaticLayout shadowLayout;
    public StaticLayout textLayout;
    public Rect destRect;
    public int lineCount;
    public CharSequence text;
    public int maxLines;
    public float lineSpacing;
    public float letterSpacing;
    public float textSize;
    public float shadowOffset;
    public float blurRadius;
    public Layout.Alignment alignment;
    public int gravity;
    public int textColor;
    public int strokeColor;
    public int effectType;
    public int backgroundColor;
    public int shadowColor;
    public int bitmapWidth;
    public int bitmapHeight;
    public int offsetX;
    public int offsetY;

    /**
     * Reads the theme's line spacing and sizes the effects by screen density. For example, at 480
     * dpi the stroke is round(2 * 480 / 160) = 6 px, and shadowRadius and shadowDistance are both
     * set to that same value.
     */
    public TextShadowRenderer(Context context){
        TypedArray a = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        this.lineSpacingExtra = a.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = a.getFloat(1, 1.0f);
        // The TypedArray must be recycled once its two values have been read.
        a.recycle();
        this.strokeWidth = Math.round(2.0f * (float)context.getResources().getDisplayMetrics().densityDpi / 160.0f);
        this.shadowRadius = this.strokeWidth;
        this.shadowDistance = this.shadowRadius;
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    /**
     * When realTime is false, the cached bitmap is stretched into destRect, so bitmap and destRect
     * must already be set. When it is true, the text is drawn live from the layouts at offsetX,
     * offsetY.
     */
    public final void draw(Canvas canvas, boolean realTime) {
        if (!realTime) {
            canvas.drawBitmap(this.bitmap, (Rect)null, this.destRect, this.bitmapPaint);
        } else {
            // Live drawing needs both layouts, because the shadow pass and the text pass each use
            // their own layout.
            if (this.textLayout == null || this.shadowLayout == null) {
                return;
            }
            // The canvas is translated for this draw only, and restoreToCount at the end undoes
            // the translation for the caller.
            int i = canvas.save();
            canvas.translate((float)this.offsetX, (float)this.offsetY);

            // 绘制背景
            if (Color.alpha(this.backgroundColor) > 0) {
                int color = this.backgroundColor;
                Paint paint = this.fillPaint;
                paint.setColor(color);
                // The background spans the text layout's full height and extends padding pixels
                // past its width on both sides.
                canvas.drawRect(-this.padding, 0.0f, (float)(this.textLayout.getWidth() + this.padding), (float)this.textLayout.getHeight(), paint);
            }
            // 绘制阴影
            int j  = this.effectType;
            // Effect 1 draws an outline. The shadow layout is painted in shadowColor with a
            // round-joined fill-and-stroke of strokeWidth, and the fill text drawn next sits on
            // top of it.
            if (j == 1) {
                this.textPaint.setStrokeJoin(Paint.Join.ROUND);
                this.textPaint.setStrokeWidth(this.strokeWidth);
                this.textPaint.setColor(this.shadowColor);
                this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                this.shadowLayout.draw(canvas);
            } else if (j == 2){
                // Effect 2 sets only a shadow layer, offset by shadowDistance down and right, so
                // the shadow appears when the text pass below draws.
                this.textPaint.setShadowLayer(this.shadowRadius, this.shadowDistance, this.shadowDistance, this.shadowColor);
            } else if (j == 3 || j == 4) {
                // Effects 3 and 4 each draw two shadows. The shadow layout gets one up-left
                // shadow, then the text gets one down-right shadow. Effect 3 puts white up-left
                // and shadowColor down-right, and effect 4 swaps them. With a radius of 6, each
                // offset is 3 px.
                boolean flag = j == 3;
                int white = flag ? 0xFFFFFFFF : this.shadowColor;
                int black = flag ? this.shadowColor : 0xFFFFFFFF;
                float distance = this.shadowRadius / 2.0f;
                this.textPaint.setColor(this.textColor);
                this.textPaint.setStyle(Paint.Style.FILL);
                this.textPaint.setShadowLayer(this.shadowRadius, -distance, -distance, white);
                this.shadowLayout.draw(canvas);
                this.textPaint.setShadowLayer(this.shadowRadius, distance, distance, black);
            }
            // 绘制字体
            this.textPaint.setColor(this.textColor);
            // The style goes back to FILL because effect 1 leaves the shared paint on
            // FILL_AND_STROKE.
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textLayout.draw(canvas);
            // The shadow is cleared so the shared paint starts the next draw with no shadow left
            // over from effects 2 to 4.
            this.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);
            canvas.restoreToCount(i);
        }
    }
}
