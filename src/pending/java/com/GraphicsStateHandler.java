package com;

import org.jetbrains.annotations.NotNull;

/**
 * Handles PasswordCheckRequest commands by running a PasswordCheckWork coroutine.
 */
public final class GraphicsStateHandler extends CommandHandler<PasswordCheckRequest, Object, PasswordCheckResult> {

    @NotNull
    public final PasswordRepository factory;

    @NotNull
    public final ScreenTracker scope;

    public GraphicsStateHandler(@NotNull PasswordRepository factory, @NotNull ScreenTracker scope) {
        // Registers for PasswordCheckRequest. The false flag is passed through to CommandHandler
        // unchanged.
        super(ClassReferences.a(PasswordCheckRequest.class), false);
        this.factory = factory;
        this.scope = scope;
    }

    @Override
    public final Object b(Q70 continuation, Object obj) {
        PasswordCheckRequest passwordCheckRequest = (PasswordCheckRequest) obj;
        // The cast assumes the dispatcher only delivers PasswordCheckRequest objects here.
        return Coroutines.c(new PasswordCheckWork(null, passwordCheckRequest, this), continuation);
    }
}
