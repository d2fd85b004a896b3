package com.dorledor.webview.feature;

import com.FunctionReferenceBase;
import com.MutableStateHolder;
import com.StateHolder4;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference to updatePageState: stores the new state, then runs every queued action whose
 * required state is now reached.
 */
public final class PageStateUpdater
        extends FunctionReferenceBase
        implements Function1 {
    @Override
    public final Object invoke(Object value) {
        FeatureWebviewClient.PageState loadResult = (FeatureWebviewClient.PageState) value;
        FeatureWebView webView = (FeatureWebView)this.receiver;
        MutableStateHolder mutableStateHolder = webView.pageState;
        ((StateHolder4)mutableStateHolder).setValue(loadResult);
        ArrayList pendingActions = webView.pendingActions;
        // Ready actions are gathered first and run only after the loop, so an action that queues
        // more work does not change the list being iterated.
        ArrayList readyActions = new ArrayList(pendingActions.size());

        ListIterator listIterator = pendingActions.listIterator();
        while (listIterator.hasNext())
        {
            Pair pair = (Pair)listIterator.next();
            FeatureWebviewClient.PageState requiredState = (FeatureWebviewClient.PageState) pair.first;
            Function1 function1 = (Function1) pair.second;
            // Compares the same way as runWhenState: at or below the new state means ready; the
            // rest stay queued in their original order.
            if (requiredState.compareTo(loadResult) <= 0) {
                listIterator.remove();
                readyActions.add(function1);
            }
        }

        for (Function1 action : (ArrayList<Function1>) readyActions)
        {
            action.invoke(loadResult);
        }
        return Unit.INSTANCE;
    }

    public PageStateUpdater(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
