/*
 * Adapts an EffectHandle to Callback3, so that each execute call runs the handle's callback once.
 */
package com;

public final class ActionRunner implements Callback3 {
    public final EffectHandle handle;

    public ActionRunner(EffectHandle effectHandle) {
        this.handle = effectHandle;
    }

    @Override // com.Callback3
    public final void execute() {
        this.handle.callback.invoke();
    }
}
