/*
 * Coroutine body that writes one stored string through the clipboard interactor's manager. invoke
 * creates a new instance bound to the supplied continuation and runs it at once with Unit; the
 * receiver argument is not used. The write happens only after the incoming result has been passed
 * to ResultUtils.throwIfFailed.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(className = "com.pellaza.archBase.helpers.FbsClipBoardInteractor$write$1", fileName = "FbsClipBoardInteractor.kt", lineNumbers = {}, methodName = "invokeSuspend")
public final class ClipboardWriteContinuation extends SuspendingBlock implements Function2 {
    public final ClipboardInteractor clipboard;
    public final String text;

    public ClipboardWriteContinuation(ClipboardInteractor interactor, String str, CoroutineStep<? super ClipboardWriteContinuation> step) {
        super(2, (CoroutineStep) step);
        this.clipboard = interactor;
        this.text = str;
    }

    @Override
    public final CoroutineStep<Unit> create(Object obj, CoroutineStep<?> step) {
        // The copy carries the same interactor and text, so each run writes identical content.
        return (CoroutineStep<Unit>) (CoroutineStep) new ClipboardWriteContinuation(this.clipboard, this.text, (CoroutineStep) step);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClipboardWriteContinuation) (Object) create((CoroutineHost) obj, (CoroutineStep) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwIfFailed(obj);
        this.clipboard.manager.write(this.text);
        return Unit.INSTANCE;
    }
}
