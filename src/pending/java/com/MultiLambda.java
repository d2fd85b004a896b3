/*
 * Packs several unrelated one-argument functions into one class, and kind picks the branch at each
 * invoke. Kind 3 has no case of its own, so it runs the default branch along with every value
 * above 5. The branches cover these tasks: configuring a wizard step, choosing TV or phone mode,
 * masking a packed long, building metric values, adding a style range for styled links, and
 * returning a subscription count state.
 */
package com;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorledor.onboarding.fakePositions.FakePositionsDestination;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiLambda implements Function1 {
    public final int kind;

    public MultiLambda(int i) {
        kind = i;
    }

    @Override
    public Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    Wizard.WizardStepBuilder builder = (Wizard.WizardStepBuilder) o;
                    // Fills in the wizard step: order 4, its destination, one named item, the
                    // content, and the action key "closePosition".
                    builder.order = 4;
                    builder.destination = new FakePositionsDestination();
                    builder.addItem("OpenPositionItem", ((Wizard.StepKind.ContentStepKind) null).INSTANCE);
                    // The inline icon measures 24 by 24 dp. It is stored in a single-entry map
                    // under "descriptionInlineTextIcon", which serves as the step's inline
                    // content.
                    long width = Units.dpToPacked(24);
                    long height = Units.dpToPacked(24);
                    IconSize size = new IconSize(width, height);
                    ComposableContent icon = InlineIcons.icon;
                    Map map = Collections.singletonMap("descriptionInlineTextIcon", new InlineIcon(size, icon));
                    builder.content = new PositionItemContent();
                    builder.inlineContent = map;
                    builder.actionKey = "closePosition";
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Object mode;
                    // Devices that report the leanback system feature get TV mode, and every other
                    // device gets phone mode.
                    if (((Context) ((ValueFactory3) o).get(AndroidCompositionLocals_androidKt.LocalContext)).getPackageManager()
                            .hasSystemFeature("android.software.leanback")) {
                        TvMode.INSTANCE.getClass();
                        mode = TvMode.Tv.INSTANCE;
                    } else {
                        mode = PhoneMode.INSTANCE;
                    }
                    return mode;
                }
            case 2:
                {
                    // Only the low 32 bits of packedValue survive, and the high half is forced to
                    // zero. For example, 0x0000000A00000014 becomes 0x14.
                    long packed = (int) (((LongPair) o).packedValue & 0xffffffffL) & 0xffffffffL | (long) 0 << 32;
                    return new LongConsumer(packed);
                }
            case 4:
                {
                    List list = (List) o;
                    Object creator = MetricValues.CREATOR;
                    // The list must hold at least three elements. Element 0 supplies the float
                    // value and element 1 supplies the int value, and only those two reach the new
                    // MetricValues.
                    Object first = list.get(0);
                    float floatValue = (first != null ? (MetricValues.FloatMetric) first : null).value;
                    Object second = list.get(1);
                    int intValue = (second != null ? (MetricValues.IntMetric) second : null).value;
                    Object third = list.get(2);
                    (third != null ? (MetricValues.OtherMetric) third : null).getClass();
                    return new MetricValues(floatValue, intValue);
                }
            case 5:
                {
                    StyledText.Range range = (StyledText.Range) o;
                    Object item = range.item;
                    if (item instanceof LinkItem) {
                        LinkStyles styles = ((LinkItem) item).styles();
                        // A second range is added only for link items that define at least one of
                        // the four styles: normal, focused, hovered or pressed.
                        if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                            LinkStyles currentStyles = ((LinkItem) range.item).styles();
                            TextSpanStyle style;
                            if (currentStyles == null || (style = currentStyles.style) == null) {
                                // When the link has no base style, an all-default TextSpanStyle is
                                // used for the added range.
                                style = new TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                        65535);
                            }
                            StyledText.Range[] ranges = new StyledText.Range[2];
                            int start = range.start;
                            int end = range.end;
                            ranges[0] = range;
                            // The original range is kept first, and a new range spanning the same
                            // start and end carries the style. For example, a link over 3 to 9
                            // yields two ranges, both over 3 to 9.
                            ranges[1] = new StyledText.Range<>(start, end, style);
                            return ListUtils.listOf(ranges);
                        }
                    }
                    return ListUtils.listOf(new StyledText.Range[]{range});
                }
            default:
                {
                    // Returns the holder's existing subscribeCountState when there is one.
                    // Otherwise, including when holder is null, it creates a new state starting at
                    // 0.
                    SubscriptionHolder holder = (SubscriptionHolder) o;
                    Object state;
                    if (holder != null) {
                        state = holder.subscribeCountState;
                        if (state != null) {
                            return state;
                        }
                    }
                    state = ComposeUtils.createState(0);
                    return state;
                }
        }
    }
}
