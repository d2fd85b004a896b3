/*
 * Accessibility helpers over Compose semantics nodes. getStateDescription builds the text a screen
 * reader speaks for a node's state in four steps: toggle state, selected flag, progress, and an
 * editable field. The first three only fill the text while it is still empty, and the last always
 * decides it. isScreenReaderFocusable combines content description, getInfoText,
 * getStateDescription and isCheckable to decide whether a node has something to read.
 * findClosestParentNode walks up the layout tree.
 */
package com;

import android.content.res.Resources;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;

import com.pellaza.pa.markets.R;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SemanticsUtilsKt
{
    public static final boolean isEnabled(SemanticsNode clickableSemanticsNode)
    {
        return !clickableSemanticsNode.k().a.b(SemanticsProperties.Disabled);
    }

    public static final boolean isScreenReaderFocusable(SemanticsNode semanticsNode, Resources resources) {
        // Only the first content description counts, and an empty list gives null just as a
        // missing one does.
        List list = (List) SemanticsConfigurationKt.getOrNull(semanticsNode.d, SemanticsProperties.ContentDescription);
        String str = list != null ? (String) CollectionsKt.firstOrNull(list) : null;
        // hasInfo is 1 when any of four sources gives something to read: a description, text, a
        // state description or a checkable state.
        int hasInfo = (str == null && getInfoText(semanticsNode) == null && getStateDescription(semanticsNode, resources) == null && !isCheckable(semanticsNode)) ? 0 : 1;
        // Nodes flagged by SemanticsHelper.hasNoInteraction are never focusable, whatever else
        // they carry.
        return !SemanticsHelper.hasNoInteraction(semanticsNode) && (semanticsNode.d.c || (semanticsNode.o() && hasInfo != 0));
    }

    public static final boolean isCheckable(SemanticsNode semanticsNode) {
        ToggleableState toggleableState = (ToggleableState) SemanticsConfigurationKt.getOrNull(semanticsNode.d, SemanticsProperties.ToggleableState);
        Role role = (Role) SemanticsConfigurationKt.getOrNull(semanticsNode.d, SemanticsProperties.Role);
        boolean hasToggleableState = toggleableState != null;
        // Role value 4 is a tab, whose selection does not count here.
        if (((Boolean) SemanticsConfigurationKt.getOrNull(semanticsNode.d, SemanticsProperties.Selected)) != null && (role == null || role.value != 4)) {
            return true;
        }
        // Any toggleable state, including indeterminate, makes a node checkable.
        if (hasToggleableState) {
            return true;
        }
        return false;
    }

    public static final DateBound getInfoText(SemanticsNode semanticsNode) {
        DateBound editableText = (DateBound) SemanticsConfigurationKt.getOrNull(semanticsNode.d, SemanticsProperties.EditableText);
        List list = (List) SemanticsConfigurationKt.getOrNull(semanticsNode.d, SemanticsProperties.Text);
        DateBound text = list != null ? (DateBound) CollectionsKt.firstOrNull(list) : null;
        // Editable text wins over display text, and only the first entry of the Text list is used.
        if (editableText == null) {
            return text;
        }
        return editableText;
    }

    public static final LayoutNode findClosestParentNode(LayoutNode layoutNode, Function1<? super LayoutNode, Boolean> predicate) {
        // The search starts from layoutNode.O() rather than layoutNode, so the starting node
        // itself is never tested. It returns the first node that predicate accepts, or null when
        // the chain ends.
        for (LayoutNode parent = layoutNode.O(); parent != null; parent = parent.O()) {
            if (predicate.invoke(parent).booleanValue()) {
                return parent;
            }
        }
        return null;
    }

    public static final String getStateDescription(SemanticsNode semanticsNode, Resources resources) {
        int round;
        // An explicit StateDescription is the starting text, and the toggle, selected and progress
        // steps only fill the text while it is still null.
        String str = (String) SemanticsConfigurationKt.getOrNull(semanticsNode.d, SemanticsProperties.StateDescription);
        ToggleableState toggleableState = (ToggleableState) SemanticsConfigurationKt.getOrNull(semanticsNode.d, SemanticsProperties.ToggleableState);
        Role role = (Role) SemanticsConfigurationKt.getOrNull(semanticsNode.d, SemanticsProperties.Role);
        if (toggleableState != null) {
            int ordinal = toggleableState.ordinal();
            // Only a switch (role value 2) announces on and off.
            if (ordinal == 0) {
                if (role != null && role.value == 2 && str == null) {
                    str = resources.getString(R.string.state_on);
                }
            } else if (ordinal == 1) {
                if (role != null && role.value == 2 && str == null) {
                    str = resources.getString(R.string.state_off);
                }
            } else if (ordinal == 2) {
                // Indeterminate is announced for any role, unlike on and off.
                if (str == null) {
                    str = resources.getString(R.string.indeterminate);
                }
            } else {
                // Any ordinal beyond the three handled states throws.
                throw new IllegalState(0);
            }
        }
        Boolean bool = (Boolean) SemanticsConfigurationKt.getOrNull(semanticsNode.d, SemanticsProperties.Selected);
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            // As in isCheckable, selected or not selected is announced only when the role is not
            // value 4.
            if ((role == null || role.value != 4) && str == null) {
                if (booleanValue) {
                    str = resources.getString(R.string.selected);
                } else {
                    str = resources.getString(R.string.not_selected);
                }
            }
        }
        ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) SemanticsConfigurationKt.getOrNull(semanticsNode.d, SemanticsProperties.ProgressBarRangeInfo);
        if (progressBarRangeInfo != null) {
            // An indeterminate progress bar gets the in-progress text, and a determinate one gets
            // a percentage.
            if (progressBarRangeInfo != ProgressBarRangeInfo.Indeterminate) {
                if (str == null) {
                    // a is the start of the range, b its end.
                    ClosedFloatRange closedFloatRange = progressBarRangeInfo.range;
                    // The current value is mapped to a fraction of the range, and an empty range
                    // (start equal to end) gives 0 instead of dividing by zero.
                    float fraction = closedFloatRange.b - closedFloatRange.a == 0.0f ? 0.0f : (progressBarRangeInfo.current - closedFloatRange.a) / (closedFloatRange.b - closedFloatRange.a);
                    // Values outside the range are clamped; for example, current 150 in the range
                    // 0 to 100 reads as 100 percent.
                    if (fraction < 0.0f) {
                        fraction = 0.0f;
                    }
                    if (fraction > 1.0f) {
                        fraction = 1.0f;
                    }
                    // Only an exact 0 or 1 maps to 0 or 100 percent. Anything in between is
                    // rounded and kept within 1 to 99, so 0.004 reads as 1, 0.5 as 50 and 0.996 as
                    // 99.
                    if (fraction == 0.0f) {
                        round = 0;
                    } else if (fraction == 1.0f) {
                        round = 100;
                    } else {
                        round = kotlin.ranges.RangesKt.coerceIn(Math.round(fraction * 100), 1, 99);
                    }
                    str = resources.getString(R.string.template_percent, Integer.valueOf(round));
                }
            } else if (str == null) {
                str = resources.getString(R.string.in_progress);
            }
        }
        AccessibilityKey<DateBound> editableTextKey = SemanticsProperties.EditableText;
        SemanticsConfiguration semanticsConfiguration = semanticsNode.d;
        // An editable field without any text or description reads as empty.
        if (semanticsConfiguration.a.b(editableTextKey)) {
            // A copy of the node with merging enabled supplies the configuration, so description
            // and text from merged descendants also count.
            SemanticsConfiguration mergedConfiguration = new SemanticsNode(semanticsNode.a, true, semanticsNode.c, semanticsConfiguration).k();
            Collection collection = (Collection) SemanticsConfigurationKt.getOrNull(mergedConfiguration, SemanticsProperties.ContentDescription);
            if (collection == null || collection.isEmpty()) {
                Collection collection2 = (Collection) SemanticsConfigurationKt.getOrNull(mergedConfiguration, SemanticsProperties.Text);
                if (collection2 == null || collection2.isEmpty()) {
                    CharSequence charSequence = (CharSequence) SemanticsConfigurationKt.getOrNull(mergedConfiguration, editableTextKey);
                    // Any description, any text or non-empty editable text sets the result to null
                    // and discards earlier state text; only a fully empty field gets the
                    // empty-state text.
                    if (charSequence == null || charSequence.length() == 0) {
                        str = resources.getString(R.string.state_empty);
                    } else {
                        str = null;
                    }
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        }
        // Null means nothing describes the node's state.
        return str;
    }
}
