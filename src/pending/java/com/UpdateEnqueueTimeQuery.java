package com;

/** Query to update the {@code last_enqueue_time} column of a {@code workspec} row. */
public final class UpdateEnqueueTimeQuery extends SharedSqliteStatement {

  public UpdateEnqueueTimeQuery(DatabaseHandle db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // Parameters bind in order: first the new enqueue time, then the row id.
    return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
  }
}
