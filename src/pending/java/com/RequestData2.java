/*
 * Plain mutable record of request fields with no behavior of its own; every field is public and
 * non-final.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class RequestData2 {
   @NotNull
   public PositionRepository scheduler;
   @NotNull
   public PositionMapper.PositionMapperBuilder callback;
   @NotNull
   public Object payload;
   public long timestamp;
   @NotNull
   public DensityScope context;
   @NotNull
   public LayoutDirection source;
}
