/*
 * One Function0 class serving two actions chosen by which. The value 0 removes the target entry's
 * owner key from the shared ACTIVE collection while holding RegisteredEntry.LOCK, then returns
 * Unit. Every other value returns the result of calling b with AppLifecycleTracker on the target's
 * a_4.
 */
package com;

import com.usabilla.sdk.ubform.UsabillaInternal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 extends LambdaBase implements Function0 {
    public final int which;
    public final Object target;

    public SwitchedFunction0(int i, Object obj) {
        super(0);
        this.which = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.which) {
            case 0:
                RegisteredEntry entry = (RegisteredEntry) this.target;
                // The removal runs under LOCK, so it cannot interleave with other code that
                // synchronizes on the same object.
                synchronized (RegisteredEntry.LOCK) {
                    RegisteredEntry.ACTIVE.remove(((EntryConfig) entry.config.getValue()).owner.getKey());
                }
                return unit;
            default:
                return ((UsabillaInternal) this.target).a_4.b(AppLifecycleTracker.class);
        }
    }
}
