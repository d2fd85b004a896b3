/*
 * Passes two files and a name unchanged to its file-source base class.
 */
package com;

import java.io.File;

public final class FileBackedStore extends FileSourceBase {
   public FileBackedStore(File file, File otherFile, String name) {
      super(file, otherFile, name);
   }
}
