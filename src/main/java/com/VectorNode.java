/*
 * Abstract base type with no fields or methods, usable only through subclasses.
 */
package com;

public abstract class VectorNode {}
