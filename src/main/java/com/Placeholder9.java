/*
 * Both constructors build the same stateless object; the int one just chains to the no-argument
 * one.
 */
package com;

public final class Placeholder9 {

    public Placeholder9() {
    }

    public Placeholder9(int i) {
        this();
    }
}
