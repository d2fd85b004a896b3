/*
 * Groups three arrays of 32 slots each (placeables, float weights and byte flags) with a size
 * counter starting at 0. It also holds two StackFactory sets, one for weakly held LayoutNodes and
 * one for placeables.
 */
package com;

import androidx.compose.ui.node.LayoutNode;

import org.jetbrains.annotations.NotNull;

public final class PlaceableBuffer {

    @NotNull
    public androidx.compose.ui.layout.y[] placeables = new androidx.compose.ui.layout.y[32];

    @NotNull
    public float[] weights = new float[32];

    @NotNull
    public byte[] flags = new byte[32];

    public int size = 0;

    @NotNull
    public final ObjectSet<WeakValue<LayoutNode>> pendingNodes = StackFactory.create();

    @NotNull
    public final ObjectSet<androidx.compose.ui.layout.y> pendingPlaceables = StackFactory.create();
}
