/*
 * StateListener specialized to ModelState, adding no members of its own.
 */
package com;

public interface ModelObserver extends StateListener<ModelState> {}
