/*
 * Continuation for a suspended call to getInstrumentToSymbolMap on the handler: it stores the
 * value it is resumed with and its label, then calls that method again, passing itself in, so the
 * method can continue from where it suspended.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugInfo(className = "com.dorledor.positions.main.mvu.commandHandler.LoadClosingDealsCommandHandler", sourceFile = "LoadClosingDealsCommandHandler.kt", lineNumbers = 113, methodName = "getInstrumentToSymbolMap")
public final class InstrumentMapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final LoadClosingDealsCommandHandler handler;

    public InstrumentMapContinuation(LoadClosingDealsCommandHandler handler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        // Passing the caller's continuation links this frame to it, so the eventual result is
        // delivered back up.
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.handler.getInstrumentToSymbolMap(null, this);
    }
}
