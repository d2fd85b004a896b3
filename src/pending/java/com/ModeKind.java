/*
 * Abstract mode with a label, a priority and a code; its static block builds three ModeConstant
 * values and keeps none of them.
 */
package com;

public abstract class ModeKind {
    public static final int NONE = 0;

    static {
        new ModeConstant(1);
        new ModeConstant(4);
        new ModeConstant(2);
    }

    public abstract String getLabel();

    public abstract int getPriority();

    public abstract int getCode();
}
