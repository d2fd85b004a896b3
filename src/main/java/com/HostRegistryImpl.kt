package com

import java.net.URI

/**
 * The app's hosts as the current stage gives them: its REST and gRPC endpoints, its client credentials,
 * and each endpoint's host with the TLS config it names (switched off for an unsafe endpoint).
 */
class HostRegistryImpl(@JvmField val hostSource: HostSource) : AppIdProvider {
    private fun restEndpoints() = hostSource.getSession().endpoints.filterIsInstance<RestEndpoint>()

    override fun getEndpoints(): ArrayList<RestEndpoint> = ArrayList(restEndpoints())

    override fun endpoints(): ArrayList<GrpcEndpoint> =
        ArrayList(hostSource.getSession().endpoints.filterIsInstance<GrpcEndpoint>())

    override fun clientId(): Int = hostSource.getSession().clientId

    override fun clientSecret(): String = hostSource.getSession().clientSecret

    override fun hosts(): ArrayList<HostPin> =
        restEndpoints().mapTo(ArrayList()) { HostPin(URI(it.apiUrl).host, it.mtlsKeyIndex, it.isUnsafe) }
}
