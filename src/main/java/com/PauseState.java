/*
 * Shared state made of a lock object, two lists and an open flag; it starts open with both lists
 * empty.
 */
package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PauseState {

    @NotNull
    public final Object lock = new Object();

    @NotNull
    public ArrayList pending = new ArrayList();

    @NotNull
    public ArrayList listeners = new ArrayList();

    public boolean open = true;
}
