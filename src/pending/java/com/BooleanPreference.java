/*
 * Caches one boolean stored under a fixed key in shared preferences. Storage is read on the first
 * getValue only, and setValue writes to storage and the cache together.
 */
package com;

import android.content.SharedPreferences;

public final class BooleanPreference {
   public final boolean defaultValue;
   public final String key;
   public final ConfigHolder prefs;
   public boolean value;
   /**
    * Set only by getValue, so after a setValue the next getValue still reads storage once before
    * relying on the cache.
    */
   public boolean valueLoaded;

   public BooleanPreference(ConfigHolder prefs, String key, boolean defaultValue) {
      this.prefs = prefs;
      Preconditions.checkNotNull(key);
      this.key = key;
      this.defaultValue = defaultValue;
   }

   public final void setValue(boolean value) {
      SharedPreferences.Editor editor = this.prefs.getPreferences().edit();
      editor.putBoolean(this.key, value);
      // apply commits to disk in the background but updates the in-memory preferences at once, so
      // an immediate read sees the new value.
      editor.apply();
      this.value = value;
   }

   public final boolean getValue() {
      if (!this.valueLoaded) {
         this.valueLoaded = true;
         boolean defaultValue = this.defaultValue;
         this.value = this.prefs.getPreferences().getBoolean(this.key, defaultValue);
      }

      return this.value;
   }
}
