/*
 * Bundles three one-argument callbacks in one class, where classId chooses the behavior and target
 * and argument hold the captured values. Case 0 installs a position provider and refreshes the
 * calculator. Case 1 checks whether forward focus from a view lands on an expected view. The
 * remaining case writes a float, a label and a high-priority action into a scope.
 */
package com;

import androidx.compose.ui.input.pointer.PositionCalculator;
import android.view.View;
import android.view.ViewParent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiCaseLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int classId;
    public final Object argument;
    public final Object target;

    public MultiCaseLambda(int i, Object obj, Object obj2) {
        super(1);
        this.classId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The incoming state is cast but not otherwise used; the result comes from the
                // captured calculator.
                ScreenState3 screenState3 = (ScreenState3) obj;
                PositionCalculator positionCalculator = (PositionCalculator) this.target;
                positionCalculator.setPositionProvider((PositionProvider) this.argument);
                positionCalculator.refresh();
                return new PositionInfo();
            case 1:
                View view = (View) obj;
                View view2 = (View) this.target;
                // The filter is built once from the starting view's forward focus id and reused at
                // every level of the climb.
                FocusFilter focusFilter = new FocusFilter(view.getNextFocusForwardId());
                View view4 = null;
                View view3 = null;
                // Walk up the parents until a focus target is found or the root is reached
                while (true) {
                    View findNextFocus = FocusSearch.findNextFocus(view, focusFilter, view3);
                    // Climbs only while nothing has been found and the current view is not the
                    // boundary view held in target; for example, starting below the boundary with
                    // no match, it moves to the parent and passes the child it just left as the
                    // search's third argument.
                    if (findNextFocus == null && view != view2) {
                        ViewParent parent = view.getParent();
                        if (parent != null && parent instanceof View) {
                            view3 = view;
                            view = (View) parent;
                            continue;
                        }
                    } else {
                        view4 = findNextFocus;
                    }
                    // When the climb stops at the boundary or at a non-View parent without a
                    // match, view4 stays null, so the result is true only if argument is also
                    // null.
                    return Boolean.valueOf(view4 == ((View) this.argument));
                }
            default:
                ScopeHolder scopeHolder = (ScopeHolder) obj;
                BundleWriter.writeFloat(scopeHolder, 1.0F);
                BundleWriter.writeString(scopeHolder, (String) this.target);
                ActionHandler actionHandler = new ActionHandler((Function0) this.argument);
                scopeHolder.put(Priority.HIGH, new LabeledAction<>(null, actionHandler));
                return Unit.INSTANCE;
        }
    }
}
