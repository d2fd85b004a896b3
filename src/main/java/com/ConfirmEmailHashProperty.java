/*
 * Kotlin property reference to the hash of a ConfirmEmailDestination, built from the owner class,
 * the name and the JVM getter signature.
 */
package com;

import com.dorledor.verification.email.confirm.ConfirmEmailDestination;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmEmailHashProperty extends PropertyReference1Impl {
    public static final ConfirmEmailHashProperty hashProperty = new ConfirmEmailHashProperty(ConfirmEmailDestination.class, "hash", "getHash()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; a receiver of any other type throws ClassCastException.
        return ((ConfirmEmailDestination) obj).hash;
    }

    public ConfirmEmailHashProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
