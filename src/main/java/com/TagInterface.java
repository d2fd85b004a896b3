/*
 * Empty marker interface that declares no methods.
 */
package com;

public interface TagInterface {}
