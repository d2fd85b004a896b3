/*
 * A single-method contract for anything that can hand out its ProvidedScope.
 */
package com;

public interface DispatcherProvider2 {
    ProvidedScope getScope();
}
