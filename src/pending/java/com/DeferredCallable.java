/*
 * Defers one of two computations until it is called, chosen by the kind given at construction.
 * Kind 0 builds a request text line from an encoder, an RPC method and a message. Any other kind
 * builds a LazyItemProvider from lazy state and screen arguments. Callers must pass objects that
 * match the kind, or the casts in invoke throw ClassCastException.
 */
package com;

import kotlinx.serialization.encoding.AbstractEncoder;
import io.grpc.stub.annotations.RpcMethod;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

/**
 * Lazily computes either a request log line or a lazy item provider, depending on kind.
 */
public final class DeferredCallable implements Function0 {
    /**
     * The meaning of each slot depends on kind: for kind 0 they hold the encoder, the method and
     * the value to print; otherwise the lazy state, the screen arguments and a value passed
     * straight to the provider.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DeferredCallable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        try {
            // Only 0 selects the text line, and every other value, including negatives, falls to
            // the provider branch.
            switch (this.kind) {
                case 0: {
                    AbstractEncoder abstractEncoder = (AbstractEncoder) this.first;
                    RpcMethod method = (RpcMethod) this.second;
                    // Null encoder or method is printed as "null".
                    StringBuilder stringBuilder = new StringBuilder("[").append(abstractEncoder != null ? abstractEncoder.describe() : null).append("][")
                            .append(method != null ? method.fullName : null).append("] request : ");
                    ProtoJsonFormat.Printer printer = JsonFormatDefaults.DEFAULT_PRINTER;
                    Object third = this.third;
                    // Non-message values are printed as null.
                    return stringBuilder.append(printer.print(third instanceof com.google.protobuf.k0 ? (com.google.protobuf.k0) third
                            : null)).toString();
                }
                default: {
                    LazyState lazyState = (LazyState) this.first;
                    FundsScreenArgs fundsScreenArgs = (FundsScreenArgs) this.second;
                    androidx.compose.foundation.lazy.a aVar = (androidx.compose.foundation.lazy.a) this.third;
                    // Both the item content and the index range are read at call time, so each
                    // call sees the current state.
                    ItemContent content = (ItemContent) lazyState.getValue();
                    androidx.compose.foundation.lazy.layout.g g = new androidx.compose.foundation.lazy.layout.g((IntRange) fundsScreenArgs.scrollPosition.rangeState.getValue(),
                            content);
                    return new LazyItemProvider(fundsScreenArgs, content, aVar, g);
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions are rethrown unchanged through generic erasure, without wrapping.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is thrown as it is, and the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
