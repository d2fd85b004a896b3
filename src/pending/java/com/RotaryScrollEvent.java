/*
 * A value object for one rotary scroll event: vertical and horizontal pixel deltas, an uptime
 * timestamp and a device id. It compares field by field, hashes all four fields and prints them in
 * toString.
 */
package com;

import org.jetbrains.annotations.NotNull;

// 회전 입력 장치의 스크롤 이벤트 값을 담는 클래스
public final class RotaryScrollEvent {

    public final float verticalScrollPixels;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final int deviceId;

    /**
     * Arguments come in the order vertical, horizontal, device id, then uptime, which differs from
     * the field order.
     */
    public RotaryScrollEvent(float f, float f2, int i, long j) {
        this.verticalScrollPixels = f;
        this.horizontalScrollPixels = f2;
        this.uptimeMillis = j;
        this.deviceId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RotaryScrollEvent) {
            RotaryScrollEvent ne = (RotaryScrollEvent) obj;
            // Float fields are compared with ==, so NaN never matches and 0.0 equals -0.0.
            if (ne.verticalScrollPixels == this.verticalScrollPixels && ne.horizontalScrollPixels == this.horizontalScrollPixels && ne.uptimeMillis == this.uptimeMillis && ne.deviceId == this.deviceId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.deviceId) + DataClassSupport.hashLong(this.uptimeMillis, HashSupport.hashFloat(this.horizontalScrollPixels, Float.hashCode(this.verticalScrollPixels) * 31, 31), 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("RotaryScrollEvent(verticalScrollPixels=");
        sb.append(this.verticalScrollPixels);
        sb.append(",horizontalScrollPixels=");
        sb.append(this.horizontalScrollPixels);
        sb.append(",uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(",deviceId=");
        // Output looks like
        // RotaryScrollEvent(verticalScrollPixels=1.0,horizontalScrollPixels=0.0,uptimeMillis=5,deviceId=2).
        return DataClassSupport.finishToString(sb, this.deviceId, ')');
    }
}
