package com

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/** A client TLS setup (mutual TLS) for the endpoints that name it by index. */
class TlsConfig(
    @JvmField val socketFactory: SSLSocketFactory,
    @JvmField val trustManager: X509TrustManager,
)
