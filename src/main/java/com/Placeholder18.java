/*
 * Empty final class with no fields, constructors or methods.
 */
package com;

public final class Placeholder18 {
}
