/*
 * Declares an empty final class with no fields or methods, which cannot be subclassed.
 */
package com;

public final class Holder {
}
