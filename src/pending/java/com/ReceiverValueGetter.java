/*
 * Bound property reference whose get reads the value from its receiver, which must be a
 * ValueHolder or the cast fails.
 */
package com;

public final class ReceiverValueGetter extends PropertyReferenceBase {
    @Override
    public final Object get() {
        return ((ValueHolder) this.receiver).getValue();
    }

    public ReceiverValueGetter(Object owner, Class bindingClass, String name, String signature, int bindingProperty) {
        super(owner, bindingClass, name, signature, bindingProperty);
    }
}
