/*
 * Orders files by only the first FileBatchStore.prefixLength characters of their names; every name
 * must be at least that long, or substring throws.
 */
package com;

import java.io.File;
import java.util.Comparator;

public final class FileNamePrefixComparator implements Comparator {

   @Override
   public final int compare(Object o, Object o1) {
      File first = (File) o;
      File second = (File) o1;
      String name = first.getName();
      int prefixLength = FileBatchStore.prefixLength;
      return name.substring(0, prefixLength).compareTo(second.getName().substring(0, prefixLength));
   }
}
