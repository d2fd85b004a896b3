/*
 * Abstract ScopeObserver base that adds no members of its own.
 */
package com;

public abstract class AbstractTextSource implements ScopeObserver {
}
