/*
 * Shape contract: add to a path, report length, hit-test a point.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface HitTestable {
    void addPath(Builder pathBuilder);

    float getLength();

    boolean hitTest(float x, float y, @NotNull Builder matrix);
}
