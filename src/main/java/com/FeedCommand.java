package com;

/**
 * Holds an optional parent. The no-argument constructor leaves it null.
 */
public final class FeedCommand {

  public FeedCommand() {
    this(null);
  }

  public FeedCommand(CategoryOptions parent) {
    this.parent = parent;
  }

  public final CategoryOptions parent;

  /** The category asked for (the feed's insights command calls it so); null for the default ones. */
  public final CategoryOptions getCategory() {
    return parent;
  }
}
