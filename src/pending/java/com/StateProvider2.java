/*
 * An interface with one method, provideState, which returns a ResultValue.
 */
package com;

public interface StateProvider2 {

    ResultValue provideState();
}
