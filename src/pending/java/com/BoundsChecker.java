package com;

import org.jetbrains.annotations.NotNull;

// 점이 사각 영역 안(경계 포함)에 있는지 확인하는 클래스
public final class BoundsChecker {
    /**
     * Edges count as inside. For example, x equal to left or to right still returns true.
     */
    public static final boolean containsPoint(@NotNull BoundingBox boundingBox, float x, float y) {
        return boundingBox.left <= x && x <= boundingBox.right && boundingBox.top <= y && y <= boundingBox.bottom;
    }
}
