/*
 * A single-method callback that takes no arguments and returns nothing.
 */
package com;

public interface SimpleCallback {
   void invoke();
}
