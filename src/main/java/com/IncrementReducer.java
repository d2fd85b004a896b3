/*
 * Counts coroutine context elements as a fold step: it ignores the element and returns the running
 * integer plus one.
 */
package com;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * 코루틴 컨텍스트 요소의 갯수를 셉니다.
 *
 */
public final class IncrementReducer implements Function2 {

    @Override
    public final Object invoke(Object result, Object element) {
        int integer = (int) result;
        CoroutineContext.Element element2 = (CoroutineContext.Element) element;
        return integer + 1;
    }
}
