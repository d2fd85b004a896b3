/*
 * Records a start id and builds a ConstraintsTracker from the dispatcher's work manager stores. A
 * log tag is prepared once, when the class loads.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ConstraintsCommandHandler {
    public final int mStartId;
    public final ConstraintsTracker mWorkConstraintsTracker;

    static {
        Logger2.tagWithPrefix("ConstraintsCmdHandler");
    }

    public ConstraintsCommandHandler(@NonNull Context context, int startId, @NonNull AlarmDispatcher dispatcher) {
        this.mStartId = startId;
        LocalStores localStores = dispatcher.workManager.localStores;
        // The tracker is built from the dispatcher's localStores, with null as its second
        // argument.
        this.mWorkConstraintsTracker = new ConstraintsTracker(localStores, null);
    }
}
