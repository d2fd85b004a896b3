/*
 * Declares one no-argument clear method that implementing types supply.
 */
package com;

public interface Clearable {
   void clear();
}
