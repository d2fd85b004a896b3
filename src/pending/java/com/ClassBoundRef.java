/*
 * Passes its Class argument to ClassHolder and adds nothing else.
 */
package com;

public final class ClassBoundRef extends ClassHolder {
    public ClassBoundRef(Class type) {
        super(type);
    }
}
