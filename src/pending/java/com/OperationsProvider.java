/*
 * Generic contract for a source that exposes an operation set; its one method does not use the
 * type parameter.
 */
package com;

public interface OperationsProvider<T> {
    OperationSet getOperations();
}
