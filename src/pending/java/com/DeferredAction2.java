/*
 * Zero-argument callback whose behaviour is chosen by kind, casting its three stored arguments
 * differently per branch. Kind 0 launches a job for an account card with the card's account id and
 * a setter over a button-click state. Any other kind builds a list of source keys from a writer
 * and a key path provider, returning the provider's keys followed by the collected ones.
 */
package com;

import com.pellaza.uikit.account.FbsAccountCardModel;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DeferredAction2 implements Function0
{
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public DeferredAction2(Object obj, Object obj2, Object obj3, int i)
    {
        this.kind = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final Object invoke()
    {
        switch (this.kind)
        {
            // Kind 0 expects an action holder, an account card model and a mutable state in arg0,
            // arg1 and arg2.
            case 0:
                CardActions actions = (CardActions) this.arg0;
                FbsAccountCardModel model = (FbsAccountCardModel) this.arg1;
                androidx.compose.runtime.MutableState buttonClick = (androidx.compose.runtime.MutableState) this.arg2;
                long j = model.accountId;
                // The setter wraps the button-click state and is handed to the job together with
                // the account id.
                StateSetter setter = new StateSetter(buttonClick, 0);
                BuildersKt.launch( Binding.scope(actions), null,new CardActionJob(actions, j, setter, null), 3);
                return Unit.INSTANCE;
            default:
                // Here arg0 is an optional anchor group, arg1 the writer and arg2 the key path
                // provider.
                androidx.compose.runtime.i writer = (androidx.compose.runtime.i) arg1;
                KeyPathProvider provider = (KeyPathProvider) this.arg2;
                GroupItem anchor = (GroupItem) this.arg0;
                // Without an anchor the writer is used as it stands before keys are collected.
                if (anchor != null) {
                    int offset = writer.c(anchor) - writer.t;
                    writer.a(offset);
                }
                int i = writer.t;
                List list1 = SourceKeys.collect(writer, null, i, null);
                SourceKey entry = (SourceKey) CollectionsKt.P(list1);
                // An empty collected list gives a null key, and the provider is then asked for
                // keys of null.
                Integer num = entry != null ? entry.key : null;
                List<SourceKey> keys = provider.keysFor(num);
                // Only when a key was found and the provider returned keys is the provider list
                // rebuilt, ending with a fresh SourceKey for that key.
                if (num != null && !keys.isEmpty()) {
                    CollectionsKt.J(keys);
                    keys = CollectionsKt.T(CollectionsKt.F(1, keys), Collections.singletonList(new SourceKey(null, num)));
                }
                return CollectionsKt.T(keys, list1);
        }
    }
}
