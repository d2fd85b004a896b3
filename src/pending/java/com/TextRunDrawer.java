/*
 * Draws one filled shape that starts at offsetX and is centred vertically on offsetY, using the
 * outline that the owner's shape creates for the stored position, direction and the owner's
 * density. It handles three outline kinds: a plain rectangle, a rounded rectangle drawn directly
 * or as a path, and a source path. Direction sets the layout direction and, for simple rounded
 * rectangles, the side on which the shape extends.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextRunDrawer implements Function0 {
    public final int offsetX;
    public final float offsetY;
    public final ShapeDecoration owner;
    public final long position;
    public final int direction;
    public final Canvas canvas;
    public final Paint paint;

    public TextRunDrawer(ShapeDecoration owner, long j, int i, Canvas canvas, Paint paint, int i2, float f) {
        this.owner = owner;
        this.position = j;
        this.direction = i;
        this.canvas = canvas;
        this.paint = paint;
        this.offsetX = i2;
        this.offsetY = f;
    }

    @Override
    public final Object invoke() {
        float halfHeight;
        float right;
        // A positive direction selects left-to-right layout; zero or a negative value selects
        // right-to-left.
        ChartBounds chartBounds = this.owner.shape.createOutline(this.position, this.direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl, this.owner.density);
        if (chartBounds instanceof ChartBounds.ResolvedBounds) {
            ChartBounds.ResolvedBounds resolvedBounds = (ChartBounds.ResolvedBounds) chartBounds;
            BoundingBox boundingBox = resolvedBounds.bounds;
            // Half the bounds height centres the rectangle on offsetY; for example, height 10 at
            // offsetY 50 spans 45 to 55.
            halfHeight = (boundingBox.bottom - boundingBox.top) / 2.0f;
            right = MiscUtils.lerp(boundingBox.right, boundingBox.left, this.direction, this.offsetX);
            Canvas canvas = this.canvas;
            float f = this.offsetX;
            float f2 = this.offsetY - halfHeight;
            float f3 = this.offsetY + halfHeight;
            Paint paint = this.paint;
            canvas.drawRect(f, f2, right, f3, paint);
        } else if (chartBounds instanceof ChartBounds.ComputedBounds) {
            RoundedRect rect = ((ChartBounds.ComputedBounds) chartBounds).data;
            if (RoundRects.isSimple(rect)) {
                // The high 32 bits of the packed top-left radius hold a float's bits, and that
                // value is used as both the x and the y corner radius.
                float radius = Float.intBitsToFloat((int) (rect.topLeftRadius >> 32));
                // The width is multiplied by direction, so a negative direction extends the shape
                // to the left of offsetX.
                this.canvas.drawRoundRect(this.offsetX, this.offsetY - (rect.getHeight() / 2.0f), this.offsetX + (rect.getWidth() * this.direction), this.offsetY + (rect.getHeight() / 2.0f), radius, radius, this.paint);
            } else {
                // Corners that are not simple need a path. The canvas is translated so the path's
                // origin sits at offsetX with the shape centred on offsetY, and it is restored
                // afterwards.
                Builder path = StateUtils.createEmpty();
                ShapePath.addRoundRect(path, rect);
                this.canvas.save();
                this.canvas.translate(this.offsetX, this.offsetY - (rect.getHeight() / 2.0f));
                this.canvas.drawPath(path.androidPath, this.paint);
                this.canvas.restore();
            }
        } else {
            // Any outline type other than the three handled here throws ClosingDealException.
            if (!(chartBounds instanceof ChartBounds.SourceBounds)) {
                throw new ClosingDealException(0);
            }
            this.canvas.save();
            ShapePath source = ((ChartBounds.SourceBounds) chartBounds).source;
            BoundingBox sourceBounds = source.getBounds();
            float height = sourceBounds.bottom - sourceBounds.top;
            this.canvas.translate(this.offsetX, this.offsetY - (height / 2.0f));
            ShapePath path2 = ((ChartBounds.SourceBounds) chartBounds).source;
            // Only a Builder path exposes an android Path, so any other path type throws
            // UnsupportedOperationException.
            if (!(path2 instanceof Builder)) {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
            this.canvas.drawPath(((Builder) path2).androidPath, this.paint);
            this.canvas.restore();
        }
        return Unit.INSTANCE;
    }
}
