/*
 * Continuation object for the suspending ClosingWriter.writeAndClose call. Its fields hold the
 * state kept across suspension, and on resume invokeSuspend stores the result and calls
 * writeAndClose again with this continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.datastore.core.okio.OkioWriteScope", f = "OkioStorage.kt", l = 216, m = "writeData")
public final class WriteDataContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ClosingWriter<Object> scope;
    public int label;
    public SinkHandle outerHandle;
    public SinkHandle innerHandle;
    public StorageWriter writer;

    public WriteDataContinuation2(ClosingWriter writerScope, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.scope = writerScope;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention of marking a
        // resume, so the suspending method continues from its saved state instead of starting
        // over.
        this.label |= 0x80000000;
        return this.scope.writeAndClose(null, this);
    }
}
