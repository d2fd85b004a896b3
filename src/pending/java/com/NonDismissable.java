/*
 * Marks an item as never dismissable by always answering false.
 */
package com;

public class NonDismissable extends DismissibleBase {
    @Override
    public final boolean isDismissable() {
        return false;
    }
}
