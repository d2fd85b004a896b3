package com;

import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * Holds the vertex and the two control points of a cubic Bezier curve segment.
 */
public final class CubicBezierCurve {
  /** First control point.  */
  public final PointF controlPoint1;

  /** Second control point.  */
  public final PointF controlPoint2;

  /** Vertex point.  */
  public final PointF vertex;

  /**
   * Constructs Bezier given all points.
   *
   * @param controlPoint1 First control point.
   * @param controlPoint2 Second control point.
   * @param vertex Vertex point.
   */
  public CubicBezierCurve(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    this.vertex = vertex;
  }

  /**
   * Every point starts at (0,0).
   */
  public CubicBezierCurve() {
    controlPoint1 = new PointF();
    controlPoint2 = new PointF();
    vertex = new PointF();
  }

  @NonNull
  @Override
  public final String toString() {
    // Vertex printed first, then both control points, each to 2 decimals.
    return String.format(
        "v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
        vertex.x, vertex.y, controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
  }
}
