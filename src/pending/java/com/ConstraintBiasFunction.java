/*
 * Function applied to a ConstraintScope. It links the scope between one id set's start anchor and
 * another's end anchor, ties its top and bottom to the parent's top and bottom anchors, and stores
 * a vertical bias of 0.5.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConstraintBiasFunction implements Function1 {
    public final ConstrainedIds startState;
    public final ConstrainedIds endState;

     public ConstraintBiasFunction(ConstrainedIds start, ConstrainedIds end) {
      startState = start;
      endState = end;
   }

    @Override
    public final Object invoke(Object obj) {
      ConstraintScope constrainScope = (ConstraintScope) obj;
      ConstraintScope.link(constrainScope, startState.startAnchor, endState.endAnchor);
      ConstrainedIds params = constrainScope.parent;
      ConstraintAnchors.Anchor lastHelper = params.topAnchor;
      ConstraintAnchors.Anchor firstHelper = params.bottomAnchor;
      // Both calls pass 0 for the two trailing arguments.
      constrainScope.top.bias(lastHelper, 0, 0);
      constrainScope.bottom.bias(firstHelper, 0, 0);
      WidgetState setting = constrainScope.state;
      // Throws NullPointerException here if the scope has no state, before anything is stored.
      setting.getClass();
      setting.put("vBias", new FloatValue(0.5f));
      return Unit.INSTANCE;
   }
}
