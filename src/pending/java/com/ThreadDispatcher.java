/*
 * Event loop tied to one thread given at construction; getThread always returns that same thread.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ThreadDispatcher extends EventLoopBase {

    @NotNull
    public final Thread thread;

    public ThreadDispatcher(@NotNull Thread thread) {
        this.thread = thread;
    }

    @Override
    @NotNull
    public final Thread getThread() {
        return this.thread;
    }
}
