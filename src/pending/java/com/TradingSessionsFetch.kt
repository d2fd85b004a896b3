/*
 * Makes one unary RPC for instrument sessions. It wraps the stub's channel with a metrics
 * interceptor, builds a PriceRecord from the constructor values, lazily creates the shared method
 * descriptor, and hands the call to n0.K. Whatever that returns is passed back untyped as Any?.
 */
package com

class TradingSessionsFetch(
    val clientHolder: MarketsRepo,
    val sessionProvider: SentryScope,
    val accountId: Long,
    val sessionToken: String,
    val environment: Long,
) {

    suspend operator fun invoke(): Any? {
        // The stub must hold a Bootstrap.Creator, and any other type throws ClassCastException at
        // this cast.
        val creator = clientHolder.stub.value as Bootstrap.Creator

        val interceptors = listOf<RetryInterceptor>(
            MetricsInterceptor(sessionProvider),
        )

        // Wraps the stub's channel in each interceptor, in list order.
        var channel: g0 = creator.a
        m.j(channel, "channel")
        for (interceptor in interceptors) {
            channel = eW.b(channel, interceptor)
        }
        // Builds a new invoker over the wrapped channel and keeps the stub's own call options,
        // b_4.
        val interceptedInvoker = creator.a(channel, creator.b_4) as Bootstrap.Creator

        // Fields are mapped by position rather than by name: accountId goes into timestamp,
        // sessionToken into name and environment into count.
        val request = PriceRecord.newBuilder().apply {
            this.timestamp = accountId
            this.name = sessionToken
            this.count = environment
        }.build()

        val headers = yO1()
        // The unary method descriptor is created once and shared.
        var method = ApiSecureGrpc.instrumentSessionsMethod
        // The field is read again inside the lock so that callers racing here build the descriptor
        // only once.
        if (method == null) {
            synchronized(ApiSecureGrpc::class.java) {
                method = ApiSecureGrpc.instrumentSessionsMethod
                if (method == null) {
                    val builder = UO1.b<PriceRecord, InstrumentSessionsResponse>()
                    builder.c = UO1.c.UNARY
                    builder.d = UO1.a("instruments.APISecure", "GetInstrumentSessionsV1")
                    builder.f = true
                    builder.a = Do2.a(PriceRecord.defaultInstance)
                    builder.b = Do2.a(InstrumentSessionsResponse.defaultInstance)
                    builder.e = ApiSecureGrpc.DescriptorSupplier()
                    method = builder.a()
                    ApiSecureGrpc.instrumentSessionsMethod = method
                }
            }
        }
        val unaryMethod = method!!
        val callOptions = interceptedInvoker.b_4
        // Checks that the shared descriptor is unary before a unary call is built on it.
        require(unaryMethod.a == UO1.c.UNARY) { "Expected a unary RPC method, but got $unaryMethod" }

        val call = ZV(interceptedInvoker.a, unaryMethod, callOptions, headers, YV.b(request), null)
        // The call and the method are wrapped before n0.K runs them.
        return n0.K(Rz2(S91(Rz2(call), unaryMethod, null)))
    }
}
