/*
 * Callable that runs ResultWorker.load with the stored name, context, argument list and loader id,
 * and turns any failure into a result.
 */
package com;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

public final class ResultLoader implements Callable {

    public final String name;

    public final Context context;

    public final List args;

    public final int loaderId;

    public ResultLoader(String str, Context context, List list, int i) {
        this.name = str;
        this.context = context;
        this.args = list;
        this.loaderId = i;
    }

    @Override
    public Object call() throws Exception {
        try {
            return ResultWorker.load(this.name, this.context, this.args, this.loaderId);
        } catch (Throwable th) {
            // Catches Throwable, errors included, so call never throws; failures come back as a
            // Result with code -3.
            return new ResultWorker.Result(-3);
        }
    }
}
