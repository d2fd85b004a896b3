/*
 * Factory that returns a new SvgModelLoader on each build call and ignores the multiFactory
 * argument.
 */
package com;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public final class SvgModelLoaderFactory implements ModelLoaderFactory<String, InputStream> {

   @Override
   @NotNull
   public final ModelLoader<String, InputStream> build(
         @NotNull tT1 multiFactory) {
      return new SvgModelLoader();
   }
}
