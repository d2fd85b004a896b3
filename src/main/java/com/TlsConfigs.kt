package com

import android.content.Context

/**
 * The client TLS configs that endpoints name by index (AppComponent case 3). The first commit reads
 * the client keys from its native core module (NativeCertLoader, pending: the native library isn't
 * part of this build), so none are loaded: an endpoint that names a key index has none to use.
 */
object TlsConfigs {
    @JvmStatic
    fun load(module: CoreModule, context: Context): List<TlsConfig> = emptyList()
}
