/*
 * Keeps a start mark, an end mark and a list of child marks.
 */
package com;

import java.util.ArrayList;

public final class Timeline {
    public TimelineMark start;
    public TimelineMark end;
    public final ArrayList<TimelineMark> children;

    public Timeline() {
        // Each mark in a new default timeline has an empty name and time 0.
        this.start = new TimelineMark("", 0L, null);
        this.end = new TimelineMark("", 0L, null);
        this.children = new ArrayList<>();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy is built from a clone of start, so its end comes from that cloned start; each
        // child is cloned into a new list.
        Timeline copy = new Timeline(this.start.clone());
        for (TimelineMark mark : this.children) {
            copy.children.add(mark.clone());
        }
        return copy;
    }

    public Timeline(TimelineMark start) {
        this.start = start;
        // end begins as a separate copy of start, so later changes to one do not reach the other.
        this.end = start.clone();
        this.children = new ArrayList<>();
    }
}
