/*
 * Declares an empty final class with no members or behavior.
 */
package com;

public final class EmptyHelper { }
