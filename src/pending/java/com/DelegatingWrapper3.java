/*
 * BalancerBase whose methods each forward to the current delegate of the DelegatingFactory that
 * this object must be. When the delegate is still the factory's placeholder object, the fallback
 * gets the call instead. Each method casts this to DelegatingFactory, so an instance that is not a
 * DelegatingFactory fails with ClassCastException on its first call.
 */
package com;

public abstract class DelegatingWrapper3 extends BalancerBase {
    @Override
    public final boolean acceptsEmpty() {
        DelegatingFactory factory = (DelegatingFactory) this;
        BalancerBase current = factory.delegate;
        return (current == factory.placeholder ? factory.fallback : current).acceptsEmpty();
    }

    @Override
    public final void onError(ErrorStatus status) {
        DelegatingFactory factory = (DelegatingFactory) this;
        BalancerBase current = factory.delegate;
        (current == factory.placeholder ? factory.fallback : current).onError(status);
    }

    @Override
    public final void onUpdate(BalancerBase.Update update) {
        DelegatingFactory factory = (DelegatingFactory) this;
        BalancerBase current = factory.delegate;
        (current == factory.placeholder ? factory.fallback : current).onUpdate(update);
    }

    @Override
    public final String toString() {
        ToStringHelper.Builder helper = ToStringHelper.newHelper(this);
        DelegatingFactory factory = (DelegatingFactory) this;
        BalancerBase current = factory.delegate;
        // The effective target is reported under "delegate", so a placeholder delegate is shown as
        // the fallback.
        helper.addObject(current == factory.placeholder ? factory.fallback : current, "delegate");
        return helper.toString();
    }
}
