/*
 * One lambda class serving two mappers chosen by $id: id 0 builds a TimePickerStateImpl from a
 * list, and any other id resolves three data sources from a ServiceContainer and builds a
 * TradingViewRepo.
 */
package com;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MappingFunction5 extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final MappingFunction5 listMapper;
    public static final MappingFunction5 serviceMapper;
    public final int $id;

    static {
        // The first argument is the arity passed to Lambda; the second selects the branch in
        // invoke.
        listMapper = new MappingFunction5(1, 0);
        serviceMapper = new MappingFunction5(1, 1);
    }

    public MappingFunction5(int i, int i2) {
        super(i);
        this.$id = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                List list = (List) obj;
                // The list needs at least three elements: two Integers, then a Boolean.
                return new TimePickerStateImpl((Integer) list.get(0), (Integer) list.get(1), (Boolean) list.get(2));
            default:
                ServiceContainer serviceContainer = (ServiceContainer) obj;
                return new TradingViewRepo((BatchedFlowLoader) ServiceContainer.resolve(serviceContainer, BatchedFlowLoader.class), (ItemsDataSource) ServiceContainer.resolve(serviceContainer, ItemsDataSource.class), (MarketDataSource) ServiceContainer.resolve(serviceContainer, MarketDataSource.class));
        }
    }
}
