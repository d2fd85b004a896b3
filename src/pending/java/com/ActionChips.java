/*
 * Chip composables that all draw through ChipBody. ChipBody lays out a label between optional
 * leading and trailing slot contents, and keeps an Animatable seeded from selected. ActionButton
 * turns optional IconSpec icons and their click lambdas into clickable slot contents, then calls
 * ChipBody with enabled passed as selected. IconChip places one ChipIcon on the leading or
 * trailing side by its position and delegates to ActionButton. ChipGroup splits a ChipIcon list by
 * position through buildIconSlot and calls ChipBody directly. Each composable folds its arguments
 * into a dirty bitmask, either calls group.E() or emits content, and finally stores a restart
 * object holding its arguments.
 */
package com;

import androidx.compose.runtime.a$a_2$a;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ActionChips {

    /**
     * Shared fallback click action. ActionButton substitutes it when onTrailingClick is defaulted.
     * IconChip uses it for the side the icon is not on, and for both sides when the icon is null.
     */
    @NotNull
    public static final DefaultCallback emptyAction = new DefaultCallback(4);

    /**
     * Bits of defaults mark the arguments to replace: 0x2 modifier, 0x10 trailingIcon, 0x20
     * onTrailingClick and 0x40 enabled. leadingIcon and onLeadingClick have no default bit.
     * Example: defaults 0x70 gives no trailing icon, emptyAction as the trailing click and enabled
     * true.
     */
    public static final void ActionButton(@NotNull String actionText, androidx.compose.ui.d modifier, IconSpec leadingIcon,
            Function0<Unit> onLeadingClick, IconSpec trailingIcon, Function0<Unit> onTrailingClick, boolean enabled,
            androidx.compose.runtime.a composer, int changed, int defaults) {
        androidx.compose.runtime.b group = composer.i(-758773385);
        int dirty;
        // changed and dirty hold three bits per argument in declaration order, with argument i at
        // bits 3i+1 and 3i+2. When the caller left a slot at zero, it is filled with the higher
        // value (4, 32, 256 …) or the lower one (2, 16, 128 …), depending on the group check.
        if ((changed & 6) == 0) {
            dirty = (group.L(actionText) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.d currentModifier;
        // A defaulted argument gets its whole slot set (0x30 here) without any check, which also
        // sets the slot's low bit that the skip test reads.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= group.L(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.z(leadingIcon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.z(onLeadingClick) ? 2048 : 1024;
        }
        int trailingIconDefault = defaults & 0x10;
        IconSpec currentTrailingIcon;
        if (trailingIconDefault != 0) {
            dirty |= 0x6000;
            currentTrailingIcon = trailingIcon;
        } else if ((changed & 0x6000) == 0) {
            currentTrailingIcon = trailingIcon;
            dirty |= group.z(trailingIcon) ? 16384 : 8192;
        } else {
            currentTrailingIcon = trailingIcon;
        }
        int trailingClickDefault = defaults & 0x20;
        Function0 currentTrailingClick;
        if (trailingClickDefault != 0) {
            dirty |= 0x30000;
            currentTrailingClick = onTrailingClick;
        } else if ((0x30000 & changed) == 0) {
            currentTrailingClick = onTrailingClick;
            dirty |= group.z(onTrailingClick) ? 131072 : 65536;
        } else {
            currentTrailingClick = onTrailingClick;
        }
        int enabledDefault = defaults & 0x40;
        if (enabledDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= group.b(enabled) ? 1048576 : 524288;
        }
        // 0x92493 selects bit 0 and the low bit of each of the seven slots (2, 16, 128, 1024,
        // 8192, 65536, 524288), which sum to 599186. So the body is bypassed only when bit 0 is
        // clear, every slot has its low bit set, and group.j() is true.
        if ((0x92493 & dirty) == 599186 && group.j()) {
            group.E();
        } else {
            // Default values are substituted only on this path, so the restart object built below
            // receives them instead of the raw arguments.
            currentModifier = modifierDefault != 0 ? androidx.compose.ui.d.a.a : currentModifier;
            ComposableLambda trailingContent = null;
            if (trailingIconDefault != 0) {
                currentTrailingIcon = null;
            }
            if (trailingClickDefault != 0) {
                currentTrailingClick = emptyAction;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            group.M(963230656);
            // Leading content exists only for a non-null leadingIcon. It draws the icon with
            // ImageComposables.Image and a click modifier built around onLeadingClick.
            ComposableLambda leadingContent = leadingIcon == null ? null : ComposeUtils2.rememberHandlerWithKey(1042118110, true, new ComposableContent2() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    SlotScope scope = (SlotScope) obj;
                    androidx.compose.runtime.a slotComposer = (androidx.compose.runtime.a) obj2;
                    if ((((Number) obj3).intValue() & 0x11) == 16 && slotComposer.j()) {
                        slotComposer.E();
                    } else {
                        slotComposer.M(5004770);
                        Function0<Unit> click = onLeadingClick;
                        boolean clickChanged = slotComposer.L(click);
                        Object remembered = slotComposer.x();
                        // The WrappedCallback is rebuilt when slotComposer.L(click) is true or x()
                        // returned the a_2.a sentinel, then stored with q; otherwise the stored
                        // instance is reused.
                        if (clickChanged || remembered == androidx.compose.runtime.a.a_2.a) {
                            remembered = new WrappedCallback(2, click);
                            slotComposer.q(remembered);
                        }
                        Function0 clickAction = (Function0) remembered;
                        slotComposer.G();
                        androidx.compose.ui.d iconModifier = ActionChips.clickableModifier(clickAction);
                        ImageComposables.Image(leadingIcon, null, iconModifier, null, null, 0.0F, null, slotComposer, 48, 120);
                    }
                    return Unit.INSTANCE;
                }
            }, group);
            group.U(false);
            group.M(963240253);
            // Checked after defaults are applied, so a defaulted trailingIcon always leaves
            // trailingContent null. Otherwise the slot uses IconComposables.Icon and a
            // RelayCallback around the trailing click.
            if (currentTrailingIcon != null) {
                IconSpec trailing = currentTrailingIcon;
                Function0 trailingClick = currentTrailingClick;
                trailingContent = ComposeUtils2.rememberHandlerWithKey(-1621571560, true, new ComposableContent2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2, Object obj3) {
                        SlotScope scope = (SlotScope) obj;
                        androidx.compose.runtime.a slotComposer = (androidx.compose.runtime.a) obj2;
                        if ((((Number) obj3).intValue() & 0x11) == 16 && slotComposer.j()) {
                            slotComposer.E();
                        } else {
                            slotComposer.M(5004770);
                            Function0<Unit> click = trailingClick;
                            boolean clickChanged = slotComposer.L(click);
                            Object remembered = slotComposer.x();
                            if (clickChanged || remembered == androidx.compose.runtime.a.a_2.a) {
                                remembered = new RelayCallback(4, click);
                                slotComposer.q(remembered);
                            }
                            Function0 clickAction = (Function0) remembered;
                            slotComposer.G();
                            androidx.compose.ui.d iconModifier = ActionChips.clickableModifier(clickAction);
                            IconComposables.Icon(trailing, null, iconModifier, 0L, slotComposer, 48, 8);
                        }
                        return Unit.INSTANCE;
                    }
                }, group);
            }
            group.U(false);
            // dirty & 0x7e keeps the actionText and modifier slots in place. dirty >> 12 & 0x380
            // moves enabled's bits 19–20 into ChipBody's selected slot; for example, a defaulted
            // enabled (0x180000) arrives as 0x180.
            ChipBody(actionText, currentModifier, enabled, leadingContent, trailingContent, group, dirty & 0x7e | dirty >> 12 & 0x380);
        }
        // Runs after both branches. When group.W() returns an object, its d field gets an
        // ActionButtonRestart with the current arguments and the original changed and defaults.
        androidx.compose.runtime.f scope = group.W();
        if (scope != null) {
            scope.d = new ActionButtonRestart(actionText, currentModifier, leadingIcon, onLeadingClick, currentTrailingIcon, currentTrailingClick, enabled, changed, defaults);
        }
    }

    /**
     * The label, padding and slot contents go to ChipBodyContent, under a content color taken from
     * the theme's primaryColor.
     */
    public static final void ChipBody(@NotNull String label, androidx.compose.ui.d modifier, boolean selected,
            ComposableContent2 leadingContent, ComposableContent2 trailingContent,
            androidx.compose.runtime.a composer, int changed) {
        androidx.compose.runtime.b group = composer.i(-1206199647);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (group.L(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.L(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.b(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.z(leadingContent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= group.z(trailingContent) ? 16384 : 8192;
        }
        // 0x2493 picks bit 0 plus the low bit of the five slots. It equals 9362 only when all five
        // low bits are set and bit 0 is clear.
        if ((dirty & 0x2493) == 9362 && group.j()) {
            group.E();
        } else {
            group.M(1849434622);
            Object remembered = group.x();
            a$a_2$a empty = androidx.compose.runtime.a.a_2.a;
            // The Animatable is created only when storage yields the sentinel, starting at 1.0
            // when selected is true and 0.0 otherwise; later passes reuse that instance.
            if (remembered == empty) {
                remembered = AnimatableFactory.create(selected ? 1.0F : 0.0F);
                group.q(remembered);
            }
            Animatable animatable = (Animatable) remembered;
            group.U(false);
            Boolean effectKey = selected;
            group.M(-1633490746);
            // (dirty & 0x380) == 256 holds only when selected's slot carries exactly 256, that is,
            // group.b(selected) returned true and the caller set nothing there. A changed
            // animatable also forces a new ToolbarProgressCoroutine.
            boolean effectChanged = (dirty & 0x380) == 256 | group.z(animatable);
            Object rememberedEffect = group.x();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new ToolbarProgressCoroutine(animatable, selected, null);
                group.q(rememberedEffect);
            }
            Function2 effect = (Function2) rememberedEffect;
            group.U(false);
            // EffectHost.launchedEffect receives selected along with the stored
            // ToolbarProgressCoroutine, which itself holds the animatable and the selected value
            // it was built with.
            EffectHost.launchedEffect(group, effectKey, effect);
            final boolean hasLeading = leadingContent != null;
            final boolean hasTrailing = trailingContent != null;
            // Tighter padding on each side that shows an icon.
            PaddingSpec padding;
            if (hasLeading && hasTrailing) {
                float inner = 4;
                padding = new PaddingSpec(inner, inner, inner, inner);
            } else if (hasLeading) {
                float inner = 4;
                padding = new PaddingSpec(inner, inner, 16, inner);
            } else if (hasTrailing) {
                float inner = 4;
                padding = new PaddingSpec(16, inner, inner, inner);
            } else {
                // With no icons the result is PaddingSpec(16, 12, 16, 12); with both icons every
                // argument is 4.
                float horizontal = 16;
                float vertical = 12;
                padding = new PaddingSpec(horizontal, vertical, horizontal, vertical);
            }
            LocalValue contentColorLocal = ContentLocals.contentColor;
            long color = AppTheme.colors(group).primaryColor;
            // ChipBodyContent gets the padding, the presence flags and the animatable, and runs
            // with ContentLocals.contentColor bound to a ColorUtils wrapping primaryColor.
            CompositionLocalProvider.provide(contentColorLocal.provides(new ColorUtils(color)), ComposeUtils2.rememberHandlerWithKey(-326038047, true, new ChipBodyContent(modifier, padding, leadingContent, hasLeading, hasTrailing, animatable, label, trailingContent), group), group, 56);
        }
        androidx.compose.runtime.f scope = group.W();
        if (scope != null) {
            scope.d = new ChipBodyRestart(label, modifier, selected, leadingContent, trailingContent, changed);
        }
    }

    /**
     * An icon at START fills the leading side and one at END fills the trailing side. The other
     * side gets no icon and emptyAction.
     */
    public static final void IconChip(@NotNull String label, ChipIcon icon, androidx.compose.ui.d modifier, boolean enabled,
            androidx.compose.runtime.a composer, int changed, int defaults) {
        androidx.compose.runtime.b group = composer.i(1627760512);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (group.L(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed chooses group.z over group.L for comparing the icon.
            dirty |= ((changed & 0x40) == 0 ? group.L(icon) : group.z(icon)) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.d currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= group.L(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // 0xc00 fills enabled's slot unconditionally, so enabled is never compared and the skip
        // test (mask 0x493 equal to 1170) depends only on label, icon and modifier.
        int dirtyWithEnabled = dirty | 0xc00;
        if ((dirtyWithEnabled & 0x493) == 1170 && group.j()) {
            group.E();
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.d.a.a;
            }
            group.M(909765100);
            IconPosition noPosition = null;
            IconPosition leadingPosition = icon != null ? icon.getPosition() : null;
            IconPosition start = IconPosition.START;
            // Worked case: an END icon gives a null leadingIcon and emptyAction as leadingClick
            // here, while the END lookups below resolve the icon and call clickHandler. A null
            // icon fails every lookup.
            IconSpec leadingIcon = leadingPosition == start ? icon.getIcon().resolve(group) : null;
            group.U(false);
            group.M(909768400);
            IconPosition leadingClickPosition = icon != null ? icon.getPosition() : null;
            Function0 fallbackAction = emptyAction;
            Function0 leadingClick = leadingClickPosition == start ? icon.clickHandler(group) : fallbackAction;
            group.U(false);
            group.M(909771594);
            IconPosition trailingPosition = icon != null ? icon.getPosition() : null;
            IconPosition end = IconPosition.END;
            IconSpec trailingIcon = trailingPosition == end ? icon.getIcon().resolve(group) : null;
            group.U(false);
            group.M(909774766);
            Function0 trailingClick = (icon != null ? icon.getPosition() : noPosition) == end ? icon.clickHandler(group) : fallbackAction;
            group.U(false);
            // Label bits stay in place (& 0xe). Modifier bits 7–8 shift down 3 into ActionButton's
            // bits 4–5. Enabled bits 10–11 shift up 9 to 19–20, so 0xc00 becomes 0x180000.
            ActionButton(label, currentModifier, leadingIcon, leadingClick, trailingIcon, trailingClick, true, group, dirtyWithEnabled & 0xe | dirtyWithEnabled >> 3 & 0x70 | dirtyWithEnabled << 9 & 0x380000, 0);
            // The restart object below therefore records enabled as true whenever the body ran.
            enabled = true;
        }
        androidx.compose.runtime.f scope = group.W();
        if (scope != null) {
            scope.d = new ComposableInvoker2(label, icon, currentModifier, enabled, changed, defaults);
        }
    }

    public static final void ChipGroup(@NotNull String label, @NotNull List icons, androidx.compose.ui.d modifier, boolean enabled,
            androidx.compose.runtime.a composer, int changed) {
        androidx.compose.runtime.b group = composer.i(-81643227);
        // Both label and icons are always checked. 0xd80 fills the modifier and enabled slots
        // (bits 7–8 and 10–11), so neither is compared.
        int dirty = (group.L(label) ? 4 : 2) | changed | (group.z(icons) ? 32 : 16) | 0xd80;
        androidx.compose.ui.d currentModifier;
        if ((dirty & 0x493) == 1170 && group.j()) {
            group.E();
            currentModifier = modifier;
        } else {
            ComposableLambda leadingContent = buildIconSlot(icons, IconPosition.START, group);
            ComposableLambda trailingContent = buildIconSlot(icons, IconPosition.END, group);
            androidx.compose.ui.d.a defaultModifier = androidx.compose.ui.d.a.a;
            // 0x1b0 fills ChipBody's modifier and selected slots (bits 4–5 and 7–8), since both
            // arguments are constants here.
            ChipBody(label, defaultModifier, true, leadingContent, trailingContent, group, dirty & 0xe | 0x1b0);
            currentModifier = defaultModifier;
            enabled = true;
        }
        androidx.compose.runtime.f scope = group.W();
        if (scope != null) {
            scope.d = new ChipGroupRestart(label, icons, currentModifier, enabled, changed);
        }
    }

    // Content for the icons at the given position, or null when there are none.
    public static final ComposableLambda buildIconSlot(List icons, IconPosition position, androidx.compose.runtime.a composer) {
        composer.M(-209765361);
        // Items keep their list order, and each is cast to ChipIcon, so any other element type
        // throws ClassCastException.
        ArrayList matching = new ArrayList<>();
        Iterator iterator = icons.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((ChipIcon) item).getPosition() == position) {
                matching.add(item);
            }
        }
        boolean empty = matching.isEmpty();
        ComposableLambda noContent = null;
        // Returning null when no icon matches makes ChipBody treat that side as iconless and use
        // the wider padding.
        if (empty) {
            matching = null;
        }
        ComposableLambda content = matching != null ? ComposeUtils2.rememberHandlerWithKey(-2037934723, true, new IconSlotContent(0, matching), composer) : noContent;
        composer.G();
        return content;
    }

    /**
     * Clips the empty d.a.a chain to ChipShapes.DEFAULT, passes it with onClick to foundation.c.b,
     * then to foundation.layout.f.f with 8. Both icon slots in ActionButton use it.
     */
    public static final androidx.compose.ui.d clickableModifier(Function0<Unit> onClick) {
        return androidx.compose.foundation.layout.f.f(androidx.compose.foundation.c.b(ModifierUtils.clip(androidx.compose.ui.d.a.a,
                ChipShapes.DEFAULT), false, null, onClick, 15), 8);
    }
}
