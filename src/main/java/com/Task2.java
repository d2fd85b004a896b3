/*
 * Callback interface whose only method, execute, takes no input and returns nothing.
 */
package com;

public interface Task2 {
    void execute();
}
