/*
 * Holds the saved state of a suspended handleCommand call on the accounts handler, so that when
 * the coroutine resumes, the call is re-entered with its stored result, state and step label.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.pellaza.transfers.transfer.ui.mvu.commandHandlers.TransferGetAccountsForSelectionCommandHandler", f = "TransferGetAccountsForSelectionCommandHandler.kt", l = {30, 34}, m = "handleCommand")
public final class HandleCommandContinuation6 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Kept across the suspension so handleCommand can use it after resuming.
    public TransferSettings.AccountsRelations commandState;
    // Records the resume point within handleCommand; invokeSuspend sets its sign bit before
    // re-entry.
    public int label;
    public Object result;

    // Owner of the suspended call; invokeSuspend calls back into it.
    public final TransferGetAccountsHandler handler;

    public HandleCommandContinuation6(TransferGetAccountsHandler transferGetAccountsHandler, Continuation<? super HandleCommandContinuation6> continuation) {
        super((Continuation) continuation);
        this.handler = transferGetAccountsHandler;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so handleCommand picks up this
        // continuation rather than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleCommand(this);
    }
}
