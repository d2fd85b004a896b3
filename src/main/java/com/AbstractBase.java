/*
 * Abstract base type with no members that implements the imported Contract type.
 */
package com;

import org.jetbrains.annotations.Contract;

public abstract class AbstractBase implements Contract {
}
