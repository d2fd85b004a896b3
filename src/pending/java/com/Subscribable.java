/*
 * Subinterface of ValueStream with no members of its own, usable wherever a ValueStream is
 * expected.
 */
package com;

public interface Subscribable<T> extends ValueStream<T> {
}
