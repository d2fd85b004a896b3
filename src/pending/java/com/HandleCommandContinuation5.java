/*
 * Holds the state of a suspended handleCommand call on GeneratePasswordCommandHandler. It keeps
 * the value the call resumed with and a state label, and on resumption it calls handleCommand
 * again, passing itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineMetadata(c = "com.dorledor.accountSettings.main.mvu.commandHandler.GenerateMtPasswordCommandHandler", f = "GenerateMtPasswordCommandHandler.kt", l = 24, m = "handleCommand")
public final class HandleCommandContinuation5 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * The value the suspended call resumed with, left here for handleCommand to pick up.
     */
    public Object result;
    public int label;
    public final GeneratePasswordCommandHandler handler;

    public HandleCommandContinuation5(GeneratePasswordCommandHandler generatePasswordCommandHandler, Continuation<? super HandleCommandContinuation5> continuation) {
        super((Continuation) continuation);
        this.handler = generatePasswordCommandHandler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit follows the usual Kotlin coroutine pattern: handleCommand reads
        // that bit to tell a resumption through this object from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleCommand(this);
    }
}
