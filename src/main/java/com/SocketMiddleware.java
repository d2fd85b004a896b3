package com;

/**
 * One step of the realtime socket's middleware chain (see AppComponent's middlewares).
 */
public interface SocketMiddleware {
}
