/*
 * Frame timing record that adds a total duration and an overrun to JankFrameData and includes both
 * in equality, hashing and toString.
 */
package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class FrameData2 extends JankFrameData {
    public long frameDurationTotalNanos;
    public long frameOverrunNanos;

    @Override
    public final boolean equals(Object obj) {
        // Unequal unless the other object is a FrameData2 and the inherited fields also match.
        if (!(obj instanceof FrameData2) || !super.equals(obj)) {
            return false;
        }
        FrameData2 frameData2 = (FrameData2) obj;
        return this.frameDurationTotalNanos == frameData2.frameDurationTotalNanos && this.frameOverrunNanos == frameData2.frameOverrunNanos;
    }

    @Override
    public final int hashCode() {
        // Sum of the overrun hash, 31 times the total-duration hash and 31 times the inherited
        // hash: with 5, 3 and 2 that gives 5 + 93 + 62 = 160.
        return Long.hashCode(this.frameOverrunNanos) + (Long.hashCode(this.frameDurationTotalNanos) * 31) + (super.hashCode() * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("FrameData(frameStartNanos=");
        sb.append(this.frameStartNanos);
        sb.append(", frameDurationUiNanos=");
        sb.append(this.frameDurationUiNanos);
        sb.append(", frameDurationCpuNanos=");
        sb.append(this.frameDurationCpuNanos);
        sb.append(", frameDurationTotalNanos=");
        sb.append(this.frameDurationTotalNanos);
        sb.append(", frameOverrunNanos=");
        sb.append(this.frameOverrunNanos);
        sb.append(", isJank=");
        sb.append(this.isJank);
        sb.append(", states=");
        // The states list is appended by ListToStringBuilder, which also writes the closing ')'.
        return ListToStringBuilder.appendList(sb, this.states, ')');
    }

    public FrameData2() {
        super(null);
        throw null;
    }

    public FrameData2(ArrayList arrayList) {
        super(arrayList);
    }
}
