/*
 * Listener that resets the controller's DebouncingModel each time visibility becomes false;
 * becoming visible does nothing.
 */
package com;

public final class VisibilityChangeListener implements VisibilityController.Listener {
    public final VisibilityController controller;

     public VisibilityChangeListener(VisibilityController visibilityController) {
      this.controller = visibilityController;
   }

     @Override
     public final void onVisibilityChanged(boolean visible) {
      if (!visible) {
         // The model is fetched on each call, so the one the state holder currently holds is
         // reset.
         DebouncingModel debouncingModel = this.controller.stateHolder.get();
         debouncingModel.reset();
      }
   }
}
