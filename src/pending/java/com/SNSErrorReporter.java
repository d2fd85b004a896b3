/*
 * Logs every error except network failures through Logger3 with level 4 and a fixed tag;
 * SNSException.Network is ignored.
 */
package com;

import com.ixrevan.sns.core.data.listener.SNSErrorHandler;
import com.ixrevan.sns.core.data.model.SNSException;

public final class SNSErrorReporter implements SNSErrorHandler {
    @Override // com.ixrevan.sns.core.data.listener.SNSErrorHandler
    public final void onError(SNSException sNSException) {
        if (sNSException instanceof SNSException.Network) {
            return;
        }
        Logger3.log(4, "SumSub", sNSException, null);
    }
}
