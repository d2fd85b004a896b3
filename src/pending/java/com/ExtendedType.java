/*
 * A final subclass of BaseType that adds no members.
 */
package com;

public final class ExtendedType extends BaseType {}
