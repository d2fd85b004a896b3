/*
 * Marker interface for a handle that can be closed, for example with try-with-resources.
 */
package com;

public interface ResourceHandle extends AutoCloseable
{
}
