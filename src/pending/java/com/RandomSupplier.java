package com;

import java.util.Random;

/**
 * Always supplies null.
 */
public final class RandomSupplier implements ValueSupplier {
   // Reads the shared Random but always supplies null.
   @Override
   public final Object get() {
      Random random = SharedRandom.random;
      return null;
   }
}
