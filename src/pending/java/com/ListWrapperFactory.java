package com;

import java.util.List;

public final class ListWrapperFactory extends WrapperFactory {
  @Override
  public final ValueWrapper create() {
    // Casts the inherited value to List, so a value that is not a List throws ClassCastException.
    return new ListValueWrapper((List) value);
  }

  public ListWrapperFactory(final int i, final Object obj){
    super(i, obj);
  }
}
