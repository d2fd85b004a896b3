/*
 * Stateless lambda shared through INSTANCE: given a composer and an int flags value, it renders
 * FeedComposables.RadarLabel, except that when the low two flag bits equal 2 and j() returns true
 * it calls E() instead.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.j()) {
            composer.E();
        } else {
            com.dorledor.feed.main.destinations.FeedComposables.RadarLabel(0, composer);
        }
        return Unit.INSTANCE;
    }
}
