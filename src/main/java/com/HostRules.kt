package com

/**
 * The app's built-in stages (AppComponent's host rules): one default stage whose REST endpoint
 * serves every REST service of the app. Its base URL is the setting `app.api.url` (a system
 * property; this machine's port 8080 when unset), so a run talks to a server on this machine. A
 * stage stored under KEY_STAGE_OVERRIDE in the key-value store replaces it (HostSourceImpl). The
 * client credentials ship empty: no key is built in. The realtime (gRPC) services are on the
 * setting `app.grpc.address` (`host:port`, plaintext), when it is set. The AI chart analysis' own host (AppComponent's
 * case 96, a fixed address) is the setting `app.ai.url` when it is set.
 */
object HostRules {
    const val API_URL_SETTING = "app.api.url"

    /** The REST services the default endpoint serves (first-commit TypeGroups, pending, groups them per host). */
    @JvmField
    val restServices = ApiServices(
        listOf(
            AccountsApi::class, AuthApi::class, CardVerificationApi::class, DemoDepositApi::class, GetTokenRemote::class,
            CountriesApi::class, CountriesCache::class, InsightsApi::class, PasswordApi::class, PriceAlertApi::class, ProfileService::class,
            TradingService::class, UserApi2::class, UserRegistrationApi::class,
            VerificationApi::class, DomainApi::class, InstrumentsApi::class, PublicApi::class, DepositBonusApi::class, PartnerService::class, TransferApi::class,
            OperationHistoryApi::class, TransactionApi::class, PromoCodeApi::class, OrderApi::class, CalendarApi::class,
            ServiceComponent::class,
        ),
    )

    const val GRPC_ADDRESS_SETTING = "app.grpc.address"

    const val AI_URL_SETTING = "app.ai.url"

    /** The gRPC services the app calls (ChannelRegistry.getChannel's): quotes and candles, the calendar's events stream, the trades streams. */
    @JvmField
    val grpcServices = ApiServices(listOf(MobileServiceClient::class, CalendarService::class, APIPublicGrpc::class))

    @JvmStatic
    fun provide(module: ConfigModule): List<StageDescription> {
        val apiUrl = System.getProperty(API_URL_SETTING) ?: "http://localhost:8080/"
        val grpc = System.getProperty(GRPC_ADDRESS_SETTING)?.let {
            GrpcEndpoint(grpcServices, it.substringBeforeLast(':'), it.substringAfterLast(':').toInt(), plaintext = true)
        }
        return listOf(StageDescription(0, "default", "", listOfNotNull(RestEndpoint(restServices, apiUrl), grpc)))
    }
}
