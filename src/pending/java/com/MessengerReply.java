package com;

import android.os.Bundle;
import android.util.Log;

public final class MessengerReply extends MessengerRequest {
    @Override // com.MessengerRequest
    public final void handleResponse(Bundle bundle) {
        // A missing "data" bundle completes with Bundle.EMPTY rather than null.
        Bundle bundle2 = bundle.getBundle("data");
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            toString();
            String.valueOf(bundle2);
        }
        completionSource.setResult(bundle2);
    }

    @Override // com.MessengerRequest
    public final boolean isOneWay() {
        // Returns false, which callers of isOneWay use to tell this request's reply handling
        // apart.
        return false;
    }

    public MessengerReply(int i, int i2, Bundle bundle) {
        super(i, i2, bundle);
    }
}
