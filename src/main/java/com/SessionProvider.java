/*
 * Supplies a SessionInfo on request through its single method.
 */
package com;

import android.hardware.security.authgraph.SessionInfo;

public interface SessionProvider {
    SessionInfo getSession();
}
