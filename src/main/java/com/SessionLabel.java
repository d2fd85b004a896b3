/*
 * A Function0 that builds a one-line description of an account and server each time it is invoked.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class SessionLabel implements Function0 {
    public final String accountName;
    public final long serverId;
    public final String accountGroup;

    public SessionLabel(long serverId, String accountName, String accountGroup) {
        this.accountName = accountName;
        this.serverId = serverId;
        this.accountGroup = accountGroup;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, name "main", serverId 7 and group "demo" give "main | serverId: 7;
        // accountGroup: demo"; null fields print as "null".
        return this.accountName + " | serverId: " + this.serverId + "; accountGroup: " + this.accountGroup;
    }
}
