package com;

/**
 * Anything that reports an integer type code.
 */
public
interface Typed
{
	/**
	 * Returns the type.
	 */
	int getType();
}
