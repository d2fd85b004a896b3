/*
 * Holds one target object and casts it per call: setVisibility treats it as a View, resolve treats
 * it as a String and throws ResolveException with it on every call, and attachView does nothing.
 */
package com;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public final class ViewProxy implements ViewHost, Resolvable {
   public static Class cachedClass;
   public static boolean classResolved;
   public static Method methodFirst;
   public static boolean methodFirstResolved;
   public static Method methodSecond;
   public static boolean methodSecondResolved;

   public final Object target;

   public ViewProxy(Object target) {
      this.target = target;
   }

   @Override
   public void attachView(View view, ViewGroup parent) {
   }

   @Override
   public Object resolve() {
      throw new ResolveException((String)this.target);
   }

   @Override
   public void setVisibility(int visibility) {
      ((View)this.target).setVisibility(visibility);
   }
}
