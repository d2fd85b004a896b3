package com;

/**
 * The realtime socket's keep-alive step.
 */
public final class PingMiddleware implements SocketMiddleware {
}
