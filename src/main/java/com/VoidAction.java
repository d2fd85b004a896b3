/*
 * Callback contract with one method taking no input and returning nothing.
 */
package com;

public interface VoidAction {
    void execute();
}
