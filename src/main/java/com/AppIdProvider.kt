package com

/**
 * The app's hosts: the REST endpoints (each base URL with the services it serves) and the app's
 * client credentials. The endpoints come from the app's settings, so a run can point them at
 * another server.
 */
interface AppIdProvider {
    fun getEndpoints(): ArrayList<RestEndpoint>

    /** The gRPC endpoints (ChannelRegistry's realtime channels); none unless the settings name some. */
    fun endpoints(): ArrayList<GrpcEndpoint> = ArrayList()

    fun clientId(): Int

    fun clientSecret(): String

    /** Each host with the TLS config index it is pinned to, if any. */
    fun hosts(): ArrayList<HostPin> = ArrayList()
}
