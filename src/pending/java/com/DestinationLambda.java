/*
 * Two-argument function object whose behaviour is selected by kind, with one captured target. Kind
 * 0 renders the target's web view content, kind 2 forwards a progress value to a playback
 * callback, and any other kind above 2 renders tooltip content. Kind 1 treats the target as a
 * list-producing function. It checks that every non-null element can be saved in the given scope
 * and returns a copy of the list, or null when the list is empty.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;
import com.dorledor.utils.commonNavigation.TooltipInfoDestination;
import com.dorledor.webview.feature.FeatureWebviewDestination;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationLambda implements Function2 {
    public final int kind;
    public final Object target;

    public DestinationLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the destination and kind are kept in fields.
     */
    public DestinationLambda(BaseDestination baseDestination, int arg, int kind) {
        this.kind = kind;
        this.target = baseDestination;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((FeatureWebviewDestination) this.target).WebViewContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (androidx.compose.runtime.Composer) obj);
                return Unit.INSTANCE;
            case 1:
                SaveCheckScope scope = (SaveCheckScope) obj;
                // The target function receives the save scope and the second argument unchanged
                // and must return a List.
                List list = (List) ((Function2) this.target).invoke(scope, obj2);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object obj3 = list.get(i);
                    // Null elements pass without a check. For [a, null, b] where b cannot be
                    // saved, the loop throws "item at index 2 can't be saved: b".
                    if (obj3 != null && !scope.canBeSaved(obj3)) {
                        StringBuilder sb = new StringBuilder("item at index ");
                        sb.append(i);
                        sb.append(" can't be saved: ");
                        sb.append(obj3);
                        throw new IllegalArgumentException(sb.toString().toString());
                    }
                }
                // An empty result becomes null rather than an empty copy; a non-empty one is
                // copied into a new ArrayList.
                if (!list.isEmpty()) {
                    return new ArrayList(list);
                }
                return null;
            case 2:
                // The first argument is cast but not otherwise used; only the second argument's
                // value reaches onProgress.
                ValueResult stateItem = (ValueResult) obj;
                ((PlaybackCallbacks) this.target).onProgress(((ActionResult) obj2).value);
                return Unit.INSTANCE;
            default:
                ((TooltipInfoDestination) this.target).TooltipContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (androidx.compose.runtime.Composer) obj);
                return Unit.INSTANCE;
        }
    }
}
