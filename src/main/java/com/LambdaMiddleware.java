package com;

import kotlin.Function;

/**
 * A step of the realtime socket's middleware chain given as a function (the gate, the host choice,
 * the Firebase ids and the tracking ids in AppComponent's cases 80 and 84).
 */
public final class LambdaMiddleware implements SocketMiddleware {
    public final Function<?> block;

    public LambdaMiddleware(Function<?> block) {
        this.block = block;
    }
}
