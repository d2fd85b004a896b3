/*
 * Interface with no methods; it declares no contract of its own.
 */
package com;

public interface ValueHolder2 {
}
