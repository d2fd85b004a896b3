/*
 * An abstract factory whose subclasses decide which StateHolderBase createStateHolder returns.
 */
package com;

public abstract class StateFactory2 {
    public abstract StateHolderBase createStateHolder();
}
