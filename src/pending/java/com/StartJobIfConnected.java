/*
 * A no-argument callback that launches a DatePickerScrollDownAction in the given scope only while
 * the session is active. It returns true in that case and false otherwise.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class StartJobIfConnected extends kotlin.jvm.internal.Lambda implements Function0 {
    public final SessionHandle session;
    public final kotlinx.coroutines.CoroutineScope scope;

    public StartJobIfConnected(final SessionHandle session, final kotlinx.coroutines.CoroutineScope scope) {
        super(0);
        this.session = session;
        this.scope =  scope;
    }

    @Override
    public final Object invoke(){
        boolean z = false;
        if(this.session.isActive()){
            CoroutineLauncher.launch(this.scope, null, new DatePickerScrollDownAction(this.session, null), 3);
            z = true;
        }
        // The boolean is boxed to fit the Object return type.
        return z;
    }
}
