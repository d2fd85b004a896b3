/*
 * Holds the state of a suspended DefaultEventDispatcher.show call: the resumed result, a label, a
 * saved value, campaign defaults, event options and the dispatcher.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ai0(c = "com.usabilla.sdk.ubform.eventengine.defaultevents.dispatcher.DefaultEventDispatcher", f = "DefaultEventDispatcher.kt", l = {82, 90}, m = "show")
public final class ShowContinuation extends T70 {

    public Object savedState;
    public int label;
    public Object result;
    public CampaignDefaults defaults;
    public DefaultEventsOptions options;
    public final DefaultEventDispatcher dispatcher;

    public ShowContinuation(DefaultEventDispatcher dispatcher, T70 completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Saves the resumed value, sets label's sign bit and calls the static show again with the
        // dispatcher, a null second argument and this object, returning that call's result.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DefaultEventDispatcher.show(this.dispatcher, null, this);
    }
}
