/*
 * Property reference for the email field of CountrySocialRegDestination, shared through INSTANCE.
 */
package com;

import com.dorledor.auth.countrySocialReg.CountrySocialRegDestination;

public final class EmailProperty extends PropertyReference1Impl {
    public static final EmailProperty INSTANCE = new EmailProperty(CountrySocialRegDestination.class, "email", "getEmail()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        // Reads the field directly from the receiver; a receiver of any other type fails the cast
        // with ClassCastException.
        return ((CountrySocialRegDestination) obj).email;
    }

    public EmailProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
