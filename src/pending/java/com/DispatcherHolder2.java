/*
 * Exposes four shared dispatcher constants; defaultDispatcher is the very same reference as
 * uiDispatcher.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DispatcherHolder2 {
    @NotNull
    public static final DispatcherRef uiDispatcher = DispatcherRefs.MAIN;
    /**
     * Static fields initialize in textual order, so uiDispatcher must stay declared above this
     * one.
     */
    @NotNull
    public static final DispatcherRef defaultDispatcher = DispatcherHolder2.uiDispatcher;
    @NotNull
    public static final DispatcherKind ioDispatcher = DispatcherKind.IO;
    @NotNull
    public static final DispatcherKind computeDispatcher = DispatcherKind.COMPUTE;
}
