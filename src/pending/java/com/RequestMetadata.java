/*
 * Holds four header keys for outgoing calls, built once in the static initializer with the shared
 * string marshaller, and keeps a named source and an accounts repository for each instance.
 */
package com;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

public final class RequestMetadata {
    @NotNull
    public static final ForwardingCall.Key USER_AGENT_KEY;
    @NotNull
    public static final ForwardingCall.Key ACCOUNT_ID_KEY;
    @NotNull
    public static final ForwardingCall.Key REQUEST_ID_KEY;
    public static final ForwardingCall.Key SERVER_ID_KEY;
    @NotNull
    public final NamedSource2 source;
    @NotNull
    public final AccountsRepository accountsRepository;

    static {
        ForwardingCall.Marshaller marshaller = ForwardingCall.STRING_MARSHALLER;
        BitSet allowedChars = ((ForwardingCall.KeyChecker) null).allowedChars;
        // All four keys reuse the same string marshaller, so each header value is carried as a
        // plain string.
        USER_AGENT_KEY = new ForwardingCall.Key<>("User-Agent", marshaller);
        ACCOUNT_ID_KEY = new ForwardingCall.Key<>("x-account-id", marshaller);
        REQUEST_ID_KEY = new ForwardingCall.Key<>("Request-Id", marshaller);
        SERVER_ID_KEY = new ForwardingCall.Key<>("x-server-id", marshaller);
    }

    public RequestMetadata(@NotNull NamedSource2 namedSource2, @NotNull AccountsRepository accountsRepository) {
        this.source = namedSource2;
        this.accountsRepository = accountsRepository;
    }
}
