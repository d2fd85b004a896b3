/*
 * Holds three shared slot lambdas for a dialog, each built once in a static block from a
 * ComposableSlotLambda that wraps a singleton content object and a fixed integer. Each content
 * object's invoke takes an item, a selected flag, a click callback, a composer and a change mask,
 * and casts them. It may call composer.E() when the mask and composer.j() allow it, and it always
 * returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class DialogDefaults {
    @NotNull
    public static final ComposableSlotLambda defaultSlot;
    @NotNull
    public static final ComposableSlotLambda titleSlot;
    @NotNull
    public static final ComposableSlotLambda bodySlot;

    static {
        // defaultSlot wraps DefaultSlotContent, bodySlot wraps BodySlotContent for Direction
        // items, and titleSlot wraps TitleSlotContent for Option items; all three pass false
        // first.
        defaultSlot = new ComposableSlotLambda(false, -822484686, DefaultSlotContent.INSTANCE);
        bodySlot = new ComposableSlotLambda(false, 95949359, BodySlotContent.INSTANCE);
        titleSlot = new ComposableSlotLambda(false, -901692676, TitleSlotContent.INSTANCE);
    }

    public static final class DefaultSlotContent implements ComposableSlot {
        public static final DefaultSlotContent INSTANCE = new DefaultSlotContent();

        @Override
        public final Object invoke(Object item, Object selected, Object onClick, Object composerArg, Object changed) {
            // The casts run first, so an argument of the wrong type throws ClassCastException, and
            // a null selected throws NullPointerException on unboxing.
            DefaultSlotItem slotItem = (DefaultSlotItem) item;
            boolean boolValue = ((Boolean) selected).booleanValue();
            Function0 function0 = (Function0) onClick;
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
            // The test needs bit 1024 set and bit 1 clear in changed: 1024 passes, while 1025 and
            // 0 fail. Only then, and only if composer.j() returns true, is composer.E() called.
            if ((((Number) changed).intValue() & 1025) == 1024 && composer.j()) {
                composer.E();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class TitleSlotContent implements ComposableSlot {
        public static final TitleSlotContent INSTANCE = new TitleSlotContent();

        @Override
        public final Object invoke(Object item, Object selected, Object onClick, Object composerArg, Object changed) {
            // Same steps as DefaultSlotContent, but the item must be a SelectableItem.Option.
            SelectableItem.Option option = (SelectableItem.Option) item;
            boolean boolValue = ((Boolean) selected).booleanValue();
            Function0 function0 = (Function0) onClick;
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
            if ((((Number) changed).intValue() & 1025) == 1024 && composer.j()) {
                composer.E();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class BodySlotContent implements ComposableSlot {
        public static final BodySlotContent INSTANCE = new BodySlotContent();

        @Override
        public final Object invoke(Object item, Object selected, Object onClick, Object composerArg, Object changed) {
            // Same steps as DefaultSlotContent, but the item must be a SelectableItem.Direction.
            SelectableItem.Direction direction = (SelectableItem.Direction) item;
            boolean boolValue = ((Boolean) selected).booleanValue();
            Function0 function0 = (Function0) onClick;
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
            if ((((Number) changed).intValue() & 1025) == 1024 && composer.j()) {
                composer.E();
            }
            return Unit.INSTANCE;
        }
    }
}
