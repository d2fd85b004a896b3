/*
 * Holds five no-argument Unit callbacks for confirm, dismiss, cancel, retry and error outcomes,
 * each declared final with a null value.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackHolder {

    public final Function0<Unit> onConfirm = null;

    public final Function0<Unit> onDismiss = null;

    public final Function0<Unit> onCancel = null;

    public final Function0<Unit> onRetry = null;

    public final Function0<Unit> onError = null;

    public CallbackHolder(ConditionalInvoker2 invoker) {

    }
}
