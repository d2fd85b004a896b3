/*
 * Supplies one fixed value chosen by the index given at construction: state holders wrapping
 * default values, a counter, Unit, two fixed messages, or a serializer. Object-building cases
 * create a new instance on every invoke.
 */
package com;

import com.dorledor.data.instruments.model.InstrumentSymbol;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier2 implements Function0 {
    public final int index;

    public SwitchSupplier2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indexes 2 and 5 both give Unit, and 1 and 9 return the message text itself rather than
        // raising or logging it.
        switch (this.index) {
            case 0:
                {
                    DefaultStateModel.Companion companion = DefaultStateModel.Companion;
                    // Each call wraps the default in a new MutableValue, so holders from separate
                    // calls are distinct objects.
                    return new MutableValue<>(DefaultStateModel.Defaults.INSTANCE.value);
                }
            case 1:
                return "Refresh fail. Token will be refreshed later.";
            case 2:
                return Unit.INSTANCE;
            case 3:
                {
                    SymbolStateModel.Companion companion = SymbolStateModel.Companion;
                    return new MutableValue<>(InstrumentSymbol.Defaults.DEFAULT);
                }
            case 4:
                // A new CounterState starting at 0 on each call.
                return new CounterState(0);
            case 5:
                return Unit.INSTANCE;
            case 6:
                return new ValueWrapper(EmptyValue.INSTANCE);
            case 7:
                {
                    OptionStateModel.Companion companion = OptionStateModel.Companion;
                    return new MutableValue<>(OptionValue.Defaults.DEFAULT);
                }
            case 8:
                {
                    ModeStateModel.Companion companion = ModeStateModel.Companion;
                    return new MutableValue<>(ModeStateModel.Defaults.INSTANCE.value);
                }
            case 9:
                return "Failed to create cache directory";
            // Any index outside 0 to 9, negative ones included, falls through to this serializer
            // for ContextualType, built with no annotations and no extra value serializers.
            default:
                {
                    ContextualModel.Companion companion = ContextualModel.Companion;
                    return new FallbackSerializer<>(KotlinClasses.of(ContextualType.class), new TypeSerializer<>(KotlinClasses.of(ContextualType.class), new Annotation[0]), new ValueSerializer[0]);
                }
        }
    }
}
