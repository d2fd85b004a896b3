/*
 * Turns each incoming display effect into a flow. The action is cast to
 * ProductUi.ViewEffectDisplay and wrapped, together with this use case and its injected
 * dependencies, in a ToggleFavouriteCollector, and an ActionFlow over that collector is returned.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ScreenStateFlowFactory extends AbstractFlowUseCase<ProductUi.ViewEffectDisplay, ProductUi, MarketsAction> {
   @NotNull
   public final MarketsRepo interactor;
   @NotNull
   public final AccountsRepository navigator;
   @NotNull
   public final ResourceProvider mapper;

   public ScreenStateFlowFactory(@NotNull AccountsRepository navigator, @NotNull ResourceProvider mapper, @NotNull MarketsRepo interactor) {
      // The superclass receives the Kotlin class of the effect type that handleCommand2 casts to.
      super(ReflectionHolder.createKotlinClass(ProductUi.ViewEffectDisplay.class), false);
      this.interactor = interactor;
      this.navigator = navigator;
      this.mapper = mapper;
   }

   @Override
   public final Object handleCommand2(ActionContext context, Object action) {
      ProductUi.ViewEffectDisplay effect = (ProductUi.ViewEffectDisplay) action;
      ToggleFavouriteCollector collector = new ToggleFavouriteCollector(effect, this, null);
      return new ActionFlow<>(collector);
   }
}
