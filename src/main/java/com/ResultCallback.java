/*
 * Abstract callback with one method for cancellation and one that receives an untyped result.
 */
package com;

public abstract class ResultCallback<I> {
    public abstract void Cancelled();

    public abstract void Result(Object t);
}
