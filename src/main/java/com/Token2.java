/*
 * Declares an empty generic marker interface with one type parameter.
 */
package com;

public interface Token2<T> {
}
