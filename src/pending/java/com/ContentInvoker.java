/*
 * Three-argument composable content that draws a drawable for a packed value. It calls
 * contentProvider twice. One result is wrapped directly in a ValueHolder, and the other is
 * attached to the Renderable built by contentLambda. Both holders go, with the style, to
 * ImageContent.renderDrawable.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements ComposableContent {
  public final ContentStyle style;
  
  public final Function0<Object> contentProvider;
  
  public final Function2<androidx.compose.runtime.Composer, Integer, Renderable<?>> contentLambda;
  
  public ContentInvoker(Function0<? extends Object> paramFunction0, ContentStyle paramContentStyle, Function2<? super androidx.compose.runtime.Composer, ? super Integer, ? extends Renderable<?>> paramFunction2) {
    this.contentProvider = (Function0<Object>)paramFunction0;
    this.style = paramContentStyle;
    this.contentLambda = (Function2<androidx.compose.runtime.Composer, Integer, Renderable<?>>)(Function2)paramFunction2;
  }
  
  @Override
  public final Object invoke(Object value, Object composerArg, Object changedArg) {
    long packed = ((PackedValue) value).packed;
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // If the caller left the value's change bits empty, they are filled in: 4 when the composer
    // sees a new packed value, 2 otherwise.
    if ((changed & 6) == 0) {
      changed |= composer.changed(packed) ? 4 : 2;
    }
    // The masked result equals 18 only when those value bits read 2 (unchanged) and the force bit
    // 0 is clear; only then, and only if the composer is skipping, is the group skipped.
    if ((changed & 0x13) == 18 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      Function0<Object> provider = this.contentProvider;
      ValueHolder holder = new ValueHolder<>(provider.invoke());
      // The provider runs a second time here, so a provider that returns fresh objects gives the
      // two holders different instances.
      Renderable renderable = this.contentLambda.invoke(composer, 0).withData(provider.invoke());
      ValueHolder renderableHolder = new ValueHolder<>(renderable);
      // The mask 0xE passes on only bits 1 to 3, which hold the value's change state.
      ImageContent.renderDrawable(packed, holder, this.style, renderableHolder, composer, changed & 0xE);
    } 
    return Unit.INSTANCE;
  }
}
