/*
 * Adds a CPU frame duration to FrameData and includes it in equality, hashing and the text form.
 */
package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class JankFrameData extends FrameData {
    public long frameDurationCpuNanos = 0L;

    public JankFrameData(@NotNull ArrayList list) {
        super(list);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when the superclass fields match and the CPU durations are identical; a plain
        // FrameData never equals a JankFrameData here.
        return (obj instanceof JankFrameData) && super.equals(obj) && this.frameDurationCpuNanos == ((JankFrameData) obj).frameDurationCpuNanos;
    }

    @Override
    public int hashCode() {
        // Multiplying the superclass hash by 31 before adding the CPU duration's hash keeps equal
        // objects at equal hashes, as equals requires.
        int result = super.hashCode() * 31;
        return Long.hashCode(this.frameDurationCpuNanos) + result;
    }

    @Override
    @NotNull
    public String toString() {
        // The text starts with "FrameData(" and ends with the states list followed by ')'.
        StringBuilder sb = new StringBuilder("FrameData(frameStartNanos=");
        sb.append(this.frameStartNanos);
        sb.append(", frameDurationUiNanos=");
        sb.append(this.frameDurationUiNanos);
        sb.append(", frameDurationCpuNanos=");
        sb.append(this.frameDurationCpuNanos);
        sb.append(", isJank=");
        sb.append(this.isJank);
        sb.append(", states=");
        return StringBuilders.appendWithSuffix(sb, this.states, ')');
    }
}
