/*
 * Notifies a listener, with no arguments, that some state has changed.
 */
package com;

public interface StateListener<StateT> {

  void onStateChanged();
}
