/*
 * Answers isSizeResolved with false for pixel sizes under 75 on either side. Every other size gets
 * a shared cached flag that is true while the process has fewer than 750 open file descriptors.
 * The flag is refreshed by listing the process's fd directory, and only on some calls, inside a
 * lock on the shared instance.
 */
package com;

import freeze.coil.size.PixelSize;
import freeze.coil.size.Size;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class FileDescriptorCheck extends AbstractEncoder {
   public static volatile int counter;
   @NotNull
   public static final FileDescriptorCheck INSTANCE = new FileDescriptorCheck(9);
   @NotNull
   public static final File fdDirectory = new File("/proc/self/fd");
   /**
    * Starts true, so calls made before the first recount pass.
    */
   public static volatile boolean canCreate = true;

   @Override
   public final boolean isSizeResolved(@NotNull Size size) {
      if (size instanceof PixelSize) {
         PixelSize pixelSize = (PixelSize) size;
         if (pixelSize.a < 75 || pixelSize.b < 75) {
            return false;
         }
      }

      boolean result;
      synchronized (this) {
         // Re-count open file descriptors only every 50 calls
         if (counter++ >= 50) {
            counter = 0;
            String[] files = fdDirectory.list();
            // A null listing counts as zero descriptors, which leaves the flag true.
            canCreate = (files == null ? new String[0] : files).length < 750;
         }
         result = canCreate;
      }
      return result;
   }

   public FileDescriptorCheck(int value) {
      super(value);
   }
}
