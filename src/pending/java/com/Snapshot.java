/*
 * Holds a time range, a list of entries, a style holder and a title in final fields, plus a
 * mutable Builder with the same four fields.
 */
package com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Snapshot {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    Collections.unmodifiableList(new ArrayList<>());
  }

public final List<SnapshotEntry> items;
public final String title;
public final ClientHolder style;
public final TimeRange type;

  /**
   * Arguments come in the order type, items, style, title, which differs from the field order; the
   * list is stored as given.
   */
  public Snapshot(TimeRange type2, List<SnapshotEntry> items2,ClientHolder style, String title2)
  {
    this.items = items2;
    this.type = type2;
    this.style = style;
    this.title = title2;
  }

public static final  class Builder {

    public TimeRange type;
   public ArrayList items;
    public ClientHolder style;
   public String title;
}
}
