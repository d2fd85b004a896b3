package com;

/**
 * A binding type of the app graph; AppComponent provides it through UserAgentProviderImpl.
 */
public interface UserAgentProvider {
    /** The app's user agent (the gRPC channels send it): parts separated by ';'. */
    String getName();

    /** The User-Agent the app's REST requests carry: the same user agent. */
    default String userAgent() {
        return getName();
    }

    /**
     * The role the app's REST requests name (X-User-Role): the app's users are traders (the role
     * the session token's web form carries by default).
     */
    default String userRole() {
        return "trader";
    }
}
