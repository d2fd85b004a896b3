/*
 * Keeps the account store passed in at construction in a final field that is never reassigned.
 */
package com;

public final class ProfileStateHolder {

    public final AccountStore source;

    public ProfileStateHolder(AccountStore source) {
        this.source = source;
    }
}
