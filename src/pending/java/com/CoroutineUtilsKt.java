/*
 * Wraps a job in a DeferredFunction of kind 1 and returns what FutureBuilder.create builds from
 * it.
 */
package com;

public final class CoroutineUtilsKt {
    public static FutureBuilder.Result createFlow(Job2 job) {
        return FutureBuilder.create(new DeferredFunction(1, job));
    }
}
