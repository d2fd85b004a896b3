/*
 * Final class that declares no fields, constructors or methods of its own.
 */
package com;

public final class EmptyHolder {
}
