/*
 * One-argument function whose action is chosen by the class id fixed at construction. What the
 * captured object holds depends on that id.
 */
package com;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction3 extends Dv1 implements Function1 {

    public final int $r8$classId;
    public final Object this$0;

    public DispatchFunction3(int classId, Object captured) {
        super(1);
        this.$r8$classId = classId;
        this.this$0 = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Id 0: the argument is cast but not used, and a new jy is built from the captured
                // snapshot list.
                yr0 scope = (yr0) obj;
                return new jy((SnapshotStateList) this.this$0);
            default:
                // Any other id: the argument is cast to cF2, and g is called on it with
                // DESIGN_INFO_KEY and the captured DesignInfo; returns Unit.
                cF2 receiver = (cF2) obj;
                DesignInfo designInfo = (DesignInfo) this.this$0;
                bF2 key = DesignInfoKeys.DESIGN_INFO_KEY;
                nu1<Object> property = DesignInfoKeys.PROPERTIES[0];
                receiver.g(key, designInfo);
                return Unit.INSTANCE;
        }
    }
}
