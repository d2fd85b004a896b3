/*
 * A node with three text fields that dispatches itself to a visitor's e method.
 */
package com;

public final class MessageRecord extends AX1 {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;

    public MessageRecord() {
    }

    @Override
    public final void a(SK1 visitor) {
        visitor.e(this);
    }

    public MessageRecord(int i) {
    }
}
