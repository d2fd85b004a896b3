/*
 * Interface with no members, serving only as a type.
 */
package com;

public interface Tagged3 {
}
