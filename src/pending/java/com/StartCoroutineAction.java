/*
 * A zero-argument callback that, on each invocation, hands a new TabSelectEffect built from the
 * captured SpringConfig and tab index to BuildersKt.launch$default with the captured scope, then
 * returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartCoroutineAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final SpringConfig $dataSource;
    public final int $tradeTabIndex;

    public StartCoroutineAction(kotlinx.coroutines.CoroutineScope coroutineScope, SpringConfig springConfig, int i) {
        $scope = coroutineScope;
        $dataSource = springConfig;
        $tradeTabIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BuildersKt.launch$default(this.$scope, null, new TabSelectEffect(this.$dataSource, this.$tradeTabIndex, null), 3);
        return Unit.INSTANCE;
    }
}
