/*
 * Declares a subscribe hook that receives a NullEvent callback typed by I.
 */
package com;

public interface Subscribable2<I>
{
    void subscribe(final NullEvent<I> onSubscribe);
}
