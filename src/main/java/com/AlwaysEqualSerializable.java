/*
 * Makes a serializable value that equals every object, even null, and whose hash is always its
 * class object's hash.
 */
package com;

import java.io.Serializable;

public final class AlwaysEqualSerializable implements Serializable {
    @Deprecated
    private static final long serialVersionUID = 1L;

    @Override
    public int hashCode() {
        return AlwaysEqualSerializable.class.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return true;
    }
}
