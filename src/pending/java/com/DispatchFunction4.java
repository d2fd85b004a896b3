/*
 * Runs one of six actions chosen by kind, with data and extra cast to the types that kind needs.
 * Kinds 0, 2 and the default pass arguments to a handler or function; kind 3 styles the status bar
 * of the activity behind a view; kind 4 builds a message string. Kind 1 searches a composer's slot
 * table for a group or data slot holding extra and returns information gathered at that spot. A
 * kind whose data or extra has the wrong type fails with ClassCastException when invoke runs.
 */
package com;

import androidx.activity.Api26Impl;
import androidx.compose.ui.platform.Api30Impl;
import androidx.compose.ui.platform.Api35Impl;
import androidx.compose.runtime.ProvidedValue;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction4 implements Function0<Object> {
    /**
     * Selects the branch in invoke: values 0 to 4 each have their own case, and any other value
     * takes the default case.
     */
    public final int kind;
    public final Object data;
    public final Object extra;

    public DispatchFunction4(int kind, Object data, Object extra) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Activity activity = null;
        ObjectLocation location = null;
        Object extra = this.extra;
        Object data = this.data;
        switch (kind) {
            case 0: {
                // The state in extra is set to true before the handler gets the shared instance,
                // so the handler already sees the new state.
                EventHandler2 eventHandler = (EventHandler2) data;
                ((androidx.compose.runtime.MutableState) extra).setValue(Boolean.TRUE);
                eventHandler.handle(SharedInstanceOne.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composerImpl = ((ComposerHolder) data).composer;
                androidx.compose.runtime.h slotTable = composerImpl.c_4;
                Object result;
                // While this flag on the composer is false no search is made and the result is an
                // empty list.
                if (!composerImpl.C_2) {
                    result = EmptyList.INSTANCE;
                } else {
                    // The finally block closes the reader on every exit: a match, running out of
                    // groups, or an exception.
                    androidx.compose.runtime.g slotReader = slotTable.k();
                    try {
                        IntRef groupIndex = new IntRef();
                        Continually:
                        while (groupIndex.element < slotTable.b) {
                            groupCheck:
                            {
                                // For a group that passes the l check, the object n returns
                                // matches when it is extra itself or a ProvidedValue whose value
                                // is extra; a match records the group with no data offset and ends
                                // the whole search.
                                if (slotReader.l(groupIndex.element)) {
                                    Object obj = slotReader.n(groupIndex.element);
                                    ProvidedValue providedValue = null;
                                    if (obj != extra) {
                                        if (obj instanceof ProvidedValue) {
                                            providedValue = (ProvidedValue) obj;
                                        }
                                        if ((providedValue != null ? providedValue.value : null) != extra)
                                            break groupCheck;
                                    }
                                    int i = groupIndex.element;
                                    location = new ObjectLocation(i, null);
                                    break Continually;
                                }
                            }
                            // A group that did not match on its own object has each of its data
                            // slots tested the same way.
                            int i2 = groupIndex.element;
                            int[] groups = slotReader.b;
                            int groupIndex2 = SlotTableUtils.groupIndex(i2, groups);
                            int next = i2 + 1;
                            // Groups hold 5 ints each, so for group 2 the end is read at groups[3
                            // * 5 + 4] = groups[19] when 3 is below c_4, and from e otherwise; the
                            // slot count is that end minus the start that
                            // SlotTableUtils.groupIndex gives.
                            int dataCount = (next < slotReader.c_4 ? groups[next * 5 + 4] : slotReader.e) - groupIndex2;
                            for (int j = 0; j < dataCount; j++) {
                                Object obj2 = slotReader.h(groupIndex.element, j);
                                ProvidedValue providedValue2 = null;
                                if (obj2 != extra) {
                                    if (obj2 instanceof ProvidedValue) {
                                        providedValue2 = (ProvidedValue) obj2;
                                    }
                                    if ((providedValue2 != null ? providedValue2.value : null) != extra) {
                                        continue;
                                    }
                                }
                                // A match in a data slot records both the group and the slot
                                // offset j.
                                int i3 = groupIndex.element;
                                Integer valueOf = j;
                                location = new ObjectLocation(i3, valueOf);
                                break Continually;
                            }
                            // The index moves on only after the group and all of its slots have
                            // failed to match.
                            groupIndex.element++;
                        }
                    } finally {
                        slotReader.c();
                    }
                    // With a match, a second reader collects source information at the recorded
                    // group and offset, and the result is formed from composerImpl.h0() and that
                    // list through CollectionsKt.T.
                    if (location != null) {
                        int i4 = location.group;
                        Integer num = location.dataOffset;
                        Collection list;
                        // The flag is checked again before the table is reopened; when it is false
                        // the collected list is empty.
                        if (!composerImpl.C_2) {
                            list = EmptyList.INSTANCE;
                        } else {
                            androidx.compose.runtime.g slotReader2 = slotTable.k();
                            try {
                                list = SourceInfoCollector.collectSourceInformation(slotReader2, i4, num);
                            } finally {
                                slotReader2.c();
                            }
                        }
                        result = CollectionsKt.T(composerImpl.h0(), list);
                    } else {
                        // No group or slot holding extra gives an empty list.
                        result = EmptyList.INSTANCE;
                    }
                }
                return result;
            }
            case 2: {
                // Calls the two-argument function with the first and second fields of the
                // CalendarEvent held in extra.
                Function2 function2 = (Function2) data;
                CalendarEvent arrayListData = (CalendarEvent) extra;
                function2.invoke(arrayListData.first, arrayListData.second);
                return Unit.INSTANCE;
            }
            case 3: {
                View view = (View) data;
                FbsColors geColors = (FbsColors) extra;
                // Only a view whose context is itself an Activity is handled; any other context
                // leaves the status bar as it is.
                Context context = view.getContext();
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // Color 0 has zero alpha, so the status bar becomes fully transparent.
                        window.setStatusBarColor(0);
                        ViewInsetsController insetsController = new ViewInsetsController(view);
                        // The helper is picked by API level: 35 and up, 30 to 34, 26 to 29, and
                        // the Api21 variant below that, so SDK 33 uses Api30Impl. Light status bar
                        // icons are requested when the colors are not dark.
                        int i5 = Build.VERSION.SDK_INT;
                        (i5 >= 35 ? new WindowInsetsHelper.Api35Impl(window, insetsController) : i5 >= 30 ? new WindowInsetsHelper.Api30Impl(window, insetsController) : i5 >= 26 ? new WindowInsetsHelper.Api26Impl(window, insetsController) : new WindowInsetsHelper.Api21Impl(window, insetsController)).setAppearanceLightStatusBars(!geColors.isDark);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ArrayList arrayList = (ArrayList) data;
                Function1 onResultAction = (Function1) extra;
                // The message is the prefix followed by the list joined through CollectionsKt.N,
                // with each element handled by a FunctionWrapper of kind 3 around the function in
                // extra.
                return "ClosingDeals duplication: ".concat(CollectionsKt.N(arrayList, null, null, null, new FunctionWrapper(3, onResultAction), 31));
            }
            // Any kind outside 0 to 4 passes the PeriodFilter in extra to the function in data.
            default: {
                ((Function1) data).invoke((PeriodFilter) extra);
                return Unit.INSTANCE;
            }
        }
    }
}
