/*
 * A Kotlin one-argument function, shared through a single instance, that casts its argument to
 * InstrumentSymbol and returns InstrumentSymbol.extractBaseSymbol applied to that symbol's value.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import kotlin.jvm.functions.Function1;

public final class InstrumentSymbolMapper implements Function1 {
    public static final InstrumentSymbolMapper INSTANCE = new InstrumentSymbolMapper();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object symbol) {
        return InstrumentSymbol.extractBaseSymbol(((InstrumentSymbol) symbol).getValue());
    }
}
