/*
 * Looks up the public SSLParameters.setApplicationProtocols(String[]) method by reflection inside
 * a privileged action, so run returns the Method object itself.
 */
package com;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLParameters;

public final class ApplicationProtocolsMethodLookup implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws Exception {
        // If the method is absent, getMethod throws NoSuchMethodException and run passes it on to
        // the caller.
        return SSLParameters.class.getMethod("setApplicationProtocols", String[].class);
    }
}
