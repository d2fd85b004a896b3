/*
 * Kotlin property reference to the email field of a registration destination, shared as one
 * INSTANCE. get casts its argument and reads the field directly, so any other type fails with
 * ClassCastException.
 */
package com;

import com.dorledor.auth.registration.RegistrationDestination;

public final class EmailPropertyReference extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final EmailPropertyReference INSTANCE = new EmailPropertyReference(RegistrationDestination.class, "email", "getEmail()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        return ((RegistrationDestination) obj).email;
    }

    public EmailPropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
