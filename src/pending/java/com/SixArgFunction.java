package com;

/**
 * Six-argument function type; its result type R is also the type argument given to
 * FunctionDelegate.
 */
public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> extends FunctionDelegate<R> {
    /**
     * Invoke the 6-argument function
     *
     * @param p1 The first argument
     * @param p2 The second argument
     * @param p3 The third argument
     * @param p4 The fourth argument
     * @param p5 The fifth argument
     * @param p6 The sixth argument
     * @return The result of the function
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
