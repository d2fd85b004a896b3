/*
 * Four-argument lambda that tells the Android autofill manager the Compose view's virtual child
 * viewId was entered, using the given left, top, right and bottom, each converted from any Number
 * to int, as its bounds.
 */
package com;

import android.graphics.Rect;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;

public final class ViewEnteredCallback extends kotlin.jvm.internal.Lambda implements QuadFunction {
  public final ComposeAutofill owner;
  public final int viewId;

  public ViewEnteredCallback(ComposeAutofill owner, int viewId) {
    super(4);
    this.owner = owner;
    this.viewId = viewId;
  }

  @Override
  public final Object invoke(Object left, Object top, Object right, Object bottom) {
    int intValue1 = ((Number) left).intValue();
    int intValue2 = ((Number) top).intValue();
    int intValue3 = ((Number) right).intValue();
    int intValue4 = ((Number) bottom).intValue();
    ComposeAutofill owner = this.owner;
    AutofillManagerHolder autofill = owner.autofillManager;
    AndroidComposeView androidComposeView = owner.view;
    // Rect takes left, top, right and bottom in the same order as the lambda's arguments.
    Rect rect = new Rect(intValue1, intValue2, intValue3, intValue4);
    autofill.manager.notifyViewEntered(androidComposeView, viewId, rect);
    return Unit.INSTANCE;
  }
}
