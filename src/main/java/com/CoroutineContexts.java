package com;

/**
 * The coroutine contexts the app graph hands to its scoped services (one shared instance).
 */
public final class CoroutineContexts {
}
