/*
 * One Function1 class that serves five mappings chosen by kind. Kind 0 returns the CategoryOptions
 * items, 1 returns Unit, 2 wraps a found instrument's symbol in an InstrumentSymbol, 3 clears a
 * ScopeHolder, and any other value turns a text layout's value into a CaretOffset or null.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {
     public final int kind;

     public MappingFunction(int kind) {
      this.kind = kind;
   }

    @Override
    public final Object invoke(Object obj) {
      switch(this.kind) {
         case 0:
            return ((CategoryOptions)obj).items;
         case 1:
            // The cast still throws ClassCastException if the argument is not an Item.
            IdeaListModel.Item listContractor = (IdeaListModel.Item)obj;
            return Unit.INSTANCE;
         case 2:
            String symbol = ((InstrumentSearchState.FoundInstrument)obj).symbol;
            return new InstrumentSymbol(symbol);
         case 3:
            ScopeHolderKt.clear((ScopeHolder)obj);
            return Unit.INSTANCE;
         default:
            TextLayoutBase textToolbarStateHelper = (TextLineLayout)obj;
            Number valueSpan = textToolbarStateHelper.getValue();
            CaretOffset caretOffset;
            if (valueSpan != null) {
               int intValue = valueSpan.intValue();
               long offset = textToolbarStateHelper.offset;
               int metricsValue = TextMetrics.initValue;
               // Subtracts the low 32 bits of offset from the value. For value 10 and offset
               // 0x0000000500000003L, this gives 10 - 3 = 7.
               caretOffset = new CaretOffset(0, (intValue - (int)(offset & 4294967295L)));
            } else {
               // With no value there is no caret offset, so null is returned.
               caretOffset = null;
            }
            return caretOffset;
      }
   }
}
