/*
 * A single-argument callback whose behaviour is chosen by caseIndex, which is fixed at
 * construction; captured holds the value that case needs. Callers must pair each index with the
 * matching captured type and argument type, or a cast throws ClassCastException. The cases forward
 * events to handlers, log performance data, fill a serial descriptor, pair a country with a query
 * result, or filter a list.
 */
package com;

import com.blinkit.droiddex.constants.PerformanceLevel;
import com.pellaza.countries.data.api.models.Country;
import com.dorledor.feature.priceAlerts.createAlert.ObserverFunctionAdapter;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// caseIndex 값에 따라 서로 다른 동작을 하는 단일 인자 함수
public final class CaseDispatchFunction implements Function1 {
    public final Object captured;
    public final int caseIndex;

    /**
     * The type expected for arc depends on caseIndex; for example, case 1 needs an ActionHandler
     * and case 6 a String.
     */
    public CaseDispatchFunction(int caseIndex, Object arc) {
        this.caseIndex = caseIndex;
        this.captured = arc;
    }

    @Override
    public final Object invoke(Object $p0) {
        switch (caseIndex) {
            case 0: {
                ScreenModels.Holder holder = (ScreenModels.Holder) captured;
                ItemState state = (ItemState) $p0;
                ItemState.Detail detail = state.detail;
                return ItemState.copy(state, 0L, 0L, 0L, null,
                        detail != null ? ((ItemState.Detail.Copier) null).copy(detail, holder.currentState().value, 0L, 0L, 30) : null,
                        0L, 16744447);
            }
            case 1: {
                // Cases 1, 2 and 4 each wrap the argument in an event object, pass it to the
                // captured receiver and return Unit.
                ActionHandler handler = (ActionHandler) captured;
                Country country = (Country) $p0;
                handler.handle(new CountrySelectedEvent(country));
                return Unit.INSTANCE;
            }

            case 2: {
                ObserverFunctionAdapter adapter = (ObserverFunctionAdapter) captured;
                DataStore dataStore = (DataStore) $p0;
                adapter.accept(new DataStoreEvent(dataStore));
                return Unit.INSTANCE;
            }

            case 3: {
                Pair[] classes = (Pair[]) captured;
                PerformanceLevel level = (PerformanceLevel) $p0;
                DebugLogger logger = (DebugLogger) LoggerHolder.logger.getValue();
                // The captured pairs are copied first, then joined with ", " into one log line
                // that also names the level.
                Pair[] pairs = Arrays.copyOf(classes, classes.length);
                // getClass() throws NullPointerException here if the logger is null, before any
                // message is built.
                logger.getClass();
                logger.log(
                        "PERFORMANCE CLASSES: " + ArrayExtensionsKt.joinToString(pairs, ", ", new PairFormatter(4), 30) +
                        " | PERFORMANCE LEVEL: " + level
                );
                return Unit.INSTANCE;
            }

            case 4: {
                FunctionAdapter adapter = (FunctionAdapter) captured;
                String text = (String) $p0;
                adapter.accept(new TextInputEvent(text));
                return Unit.INSTANCE;
            }

            case 5: {
                PolymorphicSerializer serializer = (PolymorphicSerializer) captured;
                ElementRegistry property = (ElementRegistry) $p0;
                // Adds two elements in order, type and then value; the value descriptor's name
                // contains the base class's simple name, e.g. Polymorphic<Shape>.
                ElementRegistry.element(
                        property,
                        "type",
                        TypeFieldDescriptor.DESCRIPTOR
                );
                ElementRegistry.element(
                        property,
                        "value",
                        SerialDescriptors.buildSerialDescriptor(
                                "kotlinx.serialization.Polymorphic<" + serializer.baseClass.getSimpleName() + ">",
                                SerialKinds.Kind.INSTANCE,
                                new SerialDescriptor[0]
                        )
                );
                // The serializer's annotations are set after both elements have been added.
                property.annotations = serializer.annotations;
                return Unit.INSTANCE;
            }

            case 6: {
                String query = (String) captured;
                Country country = (Country) $p0;
                // Returns the result of F paired with the country.
                Integer integer = StringsKt.F(country.localized, query, 0, true, 2);
                return new Pair<>(integer, country);
            }

            default: {
                Collection collection = (Collection) captured;
                // Changes the argument list in place and returns true only if retainAll removed
                // any element.
                return ((List) $p0).retainAll(collection);
            }
        }
    }
}
