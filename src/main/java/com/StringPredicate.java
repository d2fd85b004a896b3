/*
 * Single-method test reporting whether a given string matches.
 */
package com;

public interface StringPredicate {
    boolean matches(String str);
}
