package com

/**
 * What the stored credentials lookup gives: valid credentials (com.pellaza.coreSecurity) or a
 * reason why there are none.
 */
interface CredentialsResult
