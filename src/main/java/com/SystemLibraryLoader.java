/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com;

public final class SystemLibraryLoader {}
