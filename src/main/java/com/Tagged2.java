/*
 * Empty marker interface; implementing it adds no methods, only a type that can be checked.
 */
package com;

public interface Tagged2 {
}
