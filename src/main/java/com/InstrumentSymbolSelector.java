/*
 * Stateless function, shared through one instance, that maps an instrument symbol to its value;
 * any other argument type fails the cast.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import kotlin.jvm.functions.Function1;

public final class InstrumentSymbolSelector implements Function1 {
    public static final InstrumentSymbolSelector INSTANCE = new InstrumentSymbolSelector();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((InstrumentSymbol) obj).getValue();
    }
}
