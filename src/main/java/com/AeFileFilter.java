/*
 * Accepts only file names beginning with .ae, whatever the directory.
 */
package com;

import java.io.File;
import java.io.FilenameFilter;

public final class AeFileFilter implements FilenameFilter {
   @Override
   public final boolean accept(File dir, String name) {
      return name.startsWith(".ae");
   }
}
