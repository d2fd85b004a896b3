/*
 * Property reference whose get casts the bound receiver to ValueHolder and returns its getValue
 * result.
 */
package com;

public final class PropertyGetterRef extends PropertyReferenceBase {
    public PropertyGetterRef(Object _receiver, Class clazz, String str, String _signature, int i) {
        super(_receiver, clazz, str, _signature, i);
    }

    @Override
    public final Object get() {
        return ((ValueHolder) receiver).getValue();
    }
}
