/*
 * Enum-style constant type that passes its name and ordinal straight to IllegalStateBase.
 */
package com;

public final class LabelEnum extends IllegalStateBase {

    public LabelEnum(String name, int ordinal) {
        super(name, ordinal);
    }
}
