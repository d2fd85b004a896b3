/*
 * Builds a debug string of the form ClassName{name=value, ...}. newHelper takes the object's
 * simple class name, the add methods append entries to a linked list in call order, and toString
 * walks that list once. Values added through addValue, and so through addBoolean and addLong, are
 * always printed. Values added through addObject are dropped when they are null and omitNullValues
 * is true.
 */
package com;

import java.util.Arrays;

public final class ToStringHelper {
  public static final class Builder {
    public boolean omitNullValues = false;
    public final String className;
    /**
     * Dummy first node that is never printed; entries start at head.next, and tail always points
     * at the last node so each append takes constant time.
     */
    public final Node head = new Node();
    public Node tail = head;

    public final void addBoolean(String name, boolean value) {
      addValue(name, String.valueOf(value));
    }

    public final void addLong(long value, String name) {
      addValue(name, String.valueOf(value));
    }

    public final void addObject(Object value, String name) {
      Node node = new Node();
      this.tail.next = node;
      this.tail = node;
      node.value = value;
      node.name = name;
    }

    public final void addValue(String name, String value) {
      Node node = new MarkerEntry();
      this.tail.next = node;
      this.tail = node;
      node.value = value;
      node.name = name;
    }

    @Override
    public final String toString() {
      boolean omitNullValues = this.omitNullValues;
      StringBuilder sb = new StringBuilder(32);
      sb.append(this.className);
      sb.append('{');
      String separator = "";
      for (Node node = this.head.next; node != null; node = node.next) {
        Object value = node.value;
        if ((node instanceof MarkerEntry) || value != null || !omitNullValues) {
          sb.append(separator);
          String name = node.name;
          if (name != null) {
            sb.append(name);
            sb.append('=');
          }
          if (value != null && value.getClass().isArray()) {
            // Wrapping the value lets deepToString print any array type, including nested ones;
            // for int[]{1, 2} it yields [[1, 2]], and the outer brackets are cut, leaving [1, 2].
            String arrayString = Arrays.deepToString(new Object[]{value});
            sb.append(arrayString, 1, arrayString.length() - 1);
          } else {
            sb.append(value);
          }
          separator = ", ";
        }
      }
      return sb.append('}').toString();
    }

    public Builder(String className) {
      this.className = className;
    }

    /** Entry that is always printed, even when null values are omitted. */
    public static final class MarkerEntry extends Node {}

    public static class Node {
      public String name;

      public Object value;

      public Node next;
    }
  }

  public static Builder newHelper(Object obj) {
    return new Builder(obj.getClass().getSimpleName());
  }
}
