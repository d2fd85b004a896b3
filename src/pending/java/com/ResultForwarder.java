/*
 * A Consumer that passes a ResultSource.Result to the stored callback, substituting a Result with
 * code -3 when it receives null.
 */
package com;

public final class ResultForwarder
        implements Consumer {
    public final ResultCallback $result;

    public ResultForwarder(ResultCallback callback) {
        this.$result = callback;
    }

    @Override
    public final void accept(Object obj) {
        ResultSource.Result result = (ResultSource.Result) obj;
        ResultCallback callback = this.$result;
        if (result == null) {
            result = new ResultSource.Result(-3);
        }
        callback.onResult(result);
    }
}
