/*
 * Adds an abstract layer over ByteString with no members of its own.
 */
package com;

public abstract class AbstractDescriptor extends ByteString
{
}
