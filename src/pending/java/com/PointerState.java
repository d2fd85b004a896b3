/*
 * Pairs a fixed list of pointer entries with the most recent MotionEvent; lastEvent is not final,
 * so it can be replaced later.
 */
package com;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PointerState {

    @NotNull
    public final List<PointerEntry> pointers;
    public MotionEvent lastEvent;

    public PointerState(@NotNull ArrayList list, MotionEvent motionEvent) {
        this.pointers = list;
        this.lastEvent = motionEvent;
    }
}
