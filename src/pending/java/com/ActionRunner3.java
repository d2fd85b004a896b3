/*
 * Each instance stores a kind and two objects, and invoke casts the two objects to the types that
 * kind expects. A constructor call must therefore pair them correctly, or invoke throws
 * ClassCastException. Kinds 0, 2 and 3 and the default return Unit. Kind 1 returns a picker value,
 * and kind 4 returns whatever the captured function returns.
 */
package com;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.dorledor.feature.priceAlerts.allAlerts.AlertCallbackAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several captured no-argument bodies over two captured values, selected by kind.
public final class ActionRunner3 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunner3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.first;
                EventHandler2 onEvent = (EventHandler2) this.second;
                state.setValue(Boolean.TRUE);
                onEvent.handle(ExpandEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ScrollPicker picker = (ScrollPicker) this.first;
                PickerValue fallback = (PickerValue) this.second;
                if (picker != null) {
                    // Apply the pending transforms to the stored value and keep the result.
                    SnapshotStateList<Function1<PickerValueBuilder, Unit>> transforms = picker.valueTransforms;
                    PickerValue value;
                    // With no transforms, the stored value is kept. Otherwise a builder seeded
                    // with the stored value runs each transform in list order, and its value
                    // becomes the new stored value. The list is not cleared here, so a later call
                    // applies the transforms again to that stored value.
                    if (transforms.isEmpty()) {
                        value = picker.value;
                    } else {
                        PickerValueBuilder builder = new PickerValueBuilder(picker.value);
                        int size = transforms.size();
                        for (int i = 0; i < size; i++) {
                            transforms.get(i).invoke(builder);
                        }
                        value = builder.value;
                    }
                    picker.value = value;
                    // A null result leaves the captured fallback as the return value, and a null
                    // picker also returns the fallback unchanged.
                    if (value != null) {
                        fallback = value;
                    }
                }
                return fallback;
            }
            case 2: {
                EventHandler2 onEvent = (EventHandler2) this.second;
                MethodList.Item item = (MethodList.Item) this.first;
                onEvent.handle(new MethodSelected(item));
                return Unit.INSTANCE;
            }
            case 3: {
                AlertCallbackAdapter adapter = (AlertCallbackAdapter) this.first;
                List alerts = (List) this.second;
                // Sends one id, taken from the AlertItem that CollectionsKt.J returns for the
                // captured list.
                adapter.accept(new AlertsEvent.ItemSelected(((AlertItem) CollectionsKt.J(alerts)).id));
                return Unit.INSTANCE;
            }
            case 4:
                return ((Function1) this.first).invoke(((ValueState) this.second).getValue());
            // Any kind other than 0 to 4 lands here. The controller is always released, and show
            // runs only when a showable controller was captured.
            default: {
                FocusController controller = (FocusController) this.first;
                ShowableController showable = (ShowableController) this.second;
                FocusController.release(controller);
                if (showable != null) {
                    showable.show();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 2 and stores the item as first and the handler as second, matching the casts in
     * case 2.
     */
    public ActionRunner3(EventHandler2 onEvent, MethodList.Item item) {
        this.kind = 2;
        this.second = onEvent;
        this.first = item;
    }
}
