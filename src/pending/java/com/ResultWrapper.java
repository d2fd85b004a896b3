/*
 * Final subclass that only forwards its WrapperSource to BaseResultWrapper's constructor.
 */
package com;

public final class ResultWrapper extends BaseResultWrapper {

  public ResultWrapper(WrapperSource wrapSource) {
    super(wrapSource);
  }
}
