/*
 * Immutable value that holds a required description string and three int resource ids, and returns
 * each one through InfoBase's getters.
 */
package com;

public final class DescriptionInfo extends InfoBase {
   public final String description;
   public final int titleRes;
   public final int subtitleRes;
   public final int actionRes;

   public DescriptionInfo(String description, int titleRes, int subtitleRes, int actionRes) {
      this.titleRes = titleRes;
      this.subtitleRes = subtitleRes;
      this.actionRes = actionRes;
      // Only description is validated. A null value fails construction with a
      // NullPointerException, and by then the three int fields have already been assigned.
      if (description == null) {
         throw new NullPointerException("Null description");
      } else {
         this.description = description;
      }
   }

   @Override
   public final String getDescription() {
      return this.description;
   }

   @Override
   public final int getTitleRes() {
      return this.titleRes;
   }

   @Override
   public final int getSubtitleRes() {
      return this.subtitleRes;
   }

   @Override
   public final int getActionRes() {
      return this.actionRes;
   }
}
