/*
 * Single-method contract for asking an object whether it is currently shown.
 */
package com;

public interface Visible {
   boolean isShown();
}
