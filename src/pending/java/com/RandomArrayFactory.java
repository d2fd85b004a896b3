/*
 * Creates byte arrays of the requested length filled with random bytes. It takes a Random from a
 * shared pool, indexed by thread id, so different threads spread across separate generators.
 */
package com;

import java.util.Random;
import java.util.function.IntFunction;

public final class RandomArrayFactory implements IntFunction<Object> {
    public static final int POOL_SIZE;
    public static final Random[] RANDOMS;


    static {
        // The pool size is the processor count clamped to the range 4 to 32, so 2 cores give 4
        // slots and 64 cores give 32.
        int v = Runtime.getRuntime().availableProcessors();
        if(v < 4) {
            v = 4;
        }
        else if(v > 32) {
            v = 32;
        }
        POOL_SIZE = v;
        RANDOMS = new Random[v];
    }

    @Override
    public final Object apply(int i) {
        byte[] arr_b = new byte[i];
        // For example, thread id 37 with 8 slots uses slot 5.
        int v = ((int)Thread.currentThread().getId()) % RandomArrayFactory.POOL_SIZE;
        Random random0 = RandomArrayFactory.RANDOMS[v];
        // Each slot is filled on first use.
        if(random0 == null) {
            random0 = RandomSource.create();
            RandomArrayFactory.RANDOMS[v] = random0;
        }

        random0.nextBytes(arr_b);
        return arr_b;
    }
}
