/*
 * Declares an empty final class that has no fields or methods.
 */
package com;

public final class Placeholder5 {}
