/*
 * A single Function1 class whose id picks its behavior. Id 0 turns a fling distance into a page
 * change on a slider, and any other id passes the current clock time to a consumer. The target and
 * argument fields are cast by the chosen branch, so each id must be paired with matching objects.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArgumentBoundFunction implements Function1 {
    public final int id;
    public final Object argument;
    public final Object target;

    public ArgumentBoundFunction(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                PagerFlingWrapper pagerFlingWrapper = (PagerFlingWrapper) obj2;
                Float value = (Float) obj;
                float floatValue = value.floatValue();
                SpringConfig springConfig = pagerFlingWrapper.pagerState;
                // Divides the distance by the page size and rounds it, so 250 with a page size of
                // 100 moves 3 pages; a zero page size gives 0 instead of dividing by zero.
                int roundToInt = MathUtils.roundToInt(springConfig.getPageSize() != 0 ? floatValue / springConfig.getPageSize() : 0.0f);
                int pageAt = springConfig.pageAt(springConfig.getCurrentPage() + roundToInt);
                SliderView sliderView = (SliderView) springConfig.view;
                sliderView.setCurrentPage(pageAt);
                return Unit.INSTANCE;
            default:
                Function1Consumer function1Consumer = (Function1Consumer) obj2;
                ClockSource clockSource = (ClockSource) this.argument;
                function1Consumer.accept(new LongHolder2(clockSource.now()));
                return Unit.INSTANCE;
        }
    }
}
