/*
 * Gives self-typed subclasses a toString that lists only the delegate field, plus a fixed maxSize
 * constant.
 */
package com;

public abstract class Delegating<M extends SelfTyped<M>> extends SelfTyped<M> {

  public final int maxSize = 4194304;

  @Override
  public final String toString() {
    ToStringHelper.Builder helper = ToStringHelper.newHelper(this);
    // The cast requires each concrete subclass to be a DelegatingWrapper; any other subclass
    // throws ClassCastException here.
    helper.addObject(((DelegatingWrapper) this).delegate, "delegate");
    return helper.toString();
  }
}
