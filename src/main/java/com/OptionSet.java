/*
 * Abstract holder exposing a list of string keys and a title.
 */
package com;

import java.util.List;

public abstract class OptionSet {

   public abstract List<String> getKeys();

   public abstract String getTitle();
}
