package com

import java.util.ArrayList

/**
 * Looks up the auth resolver registered for each social provider and
 * keeps the resolver that is currently running in [activeResolver].
 */
class SocialAuthClient(
    val providers: AuthResolver.Registry,
) : AppConfig {
    /** The main activity's activity results (BaseMainActivity.AppComponents.appConfig) go to each provider's sign-in. */
    override val resultHandler: AppConfig.ResultHandler = AppConfig.ResultHandler { requestCode, resultCode, data ->
        providers.map.values.forEach { resolver ->
            (resolver as? SocialAuthorizer)?.onActivityResult(requestCode, resultCode, data)
            (resolver as? SocialAuthProvider)?.onActivityResult2(requestCode, resultCode, data)
        }
    }

    /**
     * Evaluated once at construction; getProvider throws if any provider has no registered
     * resolver.
     */
    val enabledKeys: ArrayList<SocialProvider> =
        SocialProvider.entries.filterTo(ArrayList()) { getProvider(it).isEnabled() }

    var activeResolver: AuthResolver? = null

    fun getProvider(key: SocialProvider): AuthResolver {
        val resolver = requireNotNull(providers.get(key))
        return resolver
    }

    suspend fun resolveValue(key: SocialProvider): SocialTokenResult {
        val resolver = getProvider(key)
        // activeResolver stays set if resolve throws, because it is cleared only on normal return.
        activeResolver = resolver
        val result = resolver.resolve()
        activeResolver = null
        return result
    }
}
