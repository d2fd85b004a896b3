/*
 * Declares a lookup from a Class to its SelectionSource, together with a membership test.
 */
package com;

public interface ClassLookup {
	SelectionSource lookup(Class c);

	boolean contains(Class c);
}
