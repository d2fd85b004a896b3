/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com;

public final class Constants3 {}
