/*
 * Composable lambda that renders dialog content for a state source that has finished loading. It
 * reads the loaded item's name and remembers a selection callback bound to the delegating
 * consumer. It then calls DialogState.render with the name, the callback and the composer.
 */
package com;

import com.dorledor.auth.countrySocialReg.DelegatingConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CountrySocialRegContent implements Function2 {
  public final DialogState content;
  
  public final StateSourceType stateSource;
  
  public final DelegatingConsumer callbacks;
  
  public CountrySocialRegContent(DialogState paramDialogState, StateSourceType paramStateSourceType, DelegatingConsumer paramDelegatingConsumer) {
    this.content = paramDialogState;
    this.stateSource = paramStateSourceType;
    this.callbacks = paramDelegatingConsumer;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) paramObject1;
    // Skips when the low two bits of the change flags equal 2 and the composer allows skipping.
    if ((((Number) paramObject2).intValue() & 0x3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd(); 
    } else {
      // The cast requires the source to be Loaded; any other subtype throws ClassCastException.
      String name = ((StateSourceType.Loaded) this.stateSource).item.name;
      // The replace group with a fixed key keeps the slot of the remembered callback stable across
      // recompositions.
      composer.startReplaceGroup(5004770);
      DelegatingConsumer callbacks = this.callbacks;
      boolean changed = composer.changedInstance(callbacks);
      Object remembered = composer.rememberedValue();
      // A new callback is made only when the consumer instance changes or nothing has been
      // remembered yet, so repeat passes reuse one Function1.
      if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
        remembered = new DispatchFunction1(1, callbacks);
        composer.updateRememberedValue(remembered);
      } 
      Function1 onSelect = (Function1) remembered;
      composer.endReplaceGroup();
      this.content.render(name, onSelect, composer);
    } 
    return Unit.INSTANCE;
  }
}
