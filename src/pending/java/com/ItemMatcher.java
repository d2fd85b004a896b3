/*
 * Contract for pairing opener and closer delimiter runs and applying a matched count to their
 * inline nodes.
 */
package com;

public interface ItemMatcher {

   int compareItems(DelimiterRun opener, DelimiterRun closer);

   void applyItem(InlineNode opener, InlineNode closer, int counter);

   char getKind();

   int getCount();

   char getMode();
}
