/*
 * A reflective property reference to the redirect field of ConfirmEmailDestination, shared through
 * one INSTANCE built with that field's name and getter signature.
 */
package com;

import com.dorledor.verification.email.confirm.ConfirmEmailDestination;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RedirectPropertyReference extends PropertyReference1Impl {
    public static final RedirectPropertyReference INSTANCE = new RedirectPropertyReference(ConfirmEmailDestination.class, "redirect", "getRedirect()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when given anything that is not a ConfirmEmailDestination.
        return ((ConfirmEmailDestination) obj).redirect;
    }

    public RedirectPropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
