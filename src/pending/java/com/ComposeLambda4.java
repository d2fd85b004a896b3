/*
 * Packs three unrelated two-argument lambdas into one class, chosen by variant. Variant 0 renders
 * the empty report state, variant 1 turns a Composite into a nine-slot list, and any other variant
 * looks up a serializer for a list and makes it nullable.
 */
package com;

import com.dorledor.feature.aiAnalytics.report.AiAnalyticsReportDestinationKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda4 implements Function2 {
    /**
     * Fixed at construction; 0 and 1 pick their own cases, and every other value falls to the
     * serializer branch.
     */
    public final int variant;

    // this constructor always selects the first variant
    public ComposeLambda4(int i) {
        this.variant = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The flags argument is only unboxed, which throws on null; the call gets its own
                // changed flags computed from 1.
                AiAnalyticsReportDestinationKt.ReportEmptyState(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                // Slots are positional: alignment, direction, time, indent, platform style, line
                // height style, extra, hyphens, tertiary value; inserting a field shifts every
                // later index.
                Object[] values = new Object[9];
                ListScope scope = (ListScope) obj;
                Composite composite = (Composite) obj2;
                int alignment = composite.alignment;
                // Alignment, direction and hyphens are wrapped directly; the other fields go
                // through encodeOrFalse with a codec and the scope.
                values[0] = new AlignmentValue(alignment);
                int direction = composite.direction;
                values[1] = new DirectionValue(direction);
                long time = composite.time;
                values[2] = ValueCodecs.encodeOrFalse(new Timestamp(time), ValueCodecs.uuidListCodec, scope);
                IndentValue indent = composite.indent;
                IndentValue defaultIndent = IndentValue.DEFAULT;
                values[3] = ValueCodecs.encodeOrFalse(indent, ValueCodecs.pairCodec, scope);
                PlatformStyleValue platformStyle = composite.platformStyle;
                PlatformStyleValue defaultPlatformStyle = PlatformStyleValue.DEFAULT;
                values[4] = ValueCodecs.encodeOrFalse(platformStyle, PresetHolder.primary, scope);
                LineHeightStyleValue lineHeightStyle = composite.lineHeightStyle;
                LineHeightStyleValue defaultLineHeightStyle = LineHeightStyleValue.DEFAULT;
                values[5] = ValueCodecs.encodeOrFalse(lineHeightStyle, ValueCodecs.pointCodec, scope);
                int extra = composite.extra;
                values[6] = ValueCodecs.encodeOrFalse(new Extra2(extra), PresetHolder.secondary, scope);
                int hyphens = composite.hyphens;
                values[7] = new HyphensValue(hyphens);
                values[8] = ValueCodecs.encodeOrFalse(composite.tertiaryValue, PresetHolder.tertiary, scope);
                return ListBuilder.listOf(values);
            default:
                PolymorphicScope polymorphicScope = (PolymorphicScope) obj;
                List list = (List) obj2;
                ValueSerializer serializer = DigitCounter.serializerFor(polymorphicScope, DigitCounter.serializersFor(DefaultConfig.defaultStyle, list, true), new DispatchedThunk(12, list));
                if (serializer != null) {
                    // A found serializer is wrapped to accept null; when none is found the lambda
                    // itself returns null.
                    return SerializerWrappers.nullable(serializer);
                }
                return null;
        }
    }

    /**
     * The byte parameter only separates this overload from the single-int one and is not stored.
     */
    public ComposeLambda4(int i, byte b) {
        this.variant = i;
    }
}
