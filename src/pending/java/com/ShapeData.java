/*
 * Mutable shape description: a list of curves, an optional starting vertex and whether the shape
 * is closed.
 */
package com;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves;
    public PointF vertex;
    public boolean closed;

    public ShapeData(PointF point, boolean closed, List<CurveData> list) {
        this.vertex = point;
        this.closed = closed;
        // Copies the given list, so later changes to the caller's list do not reach curves.
        this.curves = new ArrayList<>(list);
    }

    public final void setVertex(float x, float y) {
        // Created lazily because the no-argument constructor leaves the vertex null.
        if (this.vertex == null) {
            this.vertex = new PointF();
        }
        this.vertex.set(x, y);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapeData{numCurves=");
        sb.append(this.curves.size());
        sb.append("closed=");
        return BooleanAppendKt.appendAndClose(sb, this.closed, '}');
    }

    public ShapeData() {
        this.curves = new ArrayList<>();
    }
}
