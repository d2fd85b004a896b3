/*
 * Compose lambda that renders EmailCorrectionScreen from the captured state, callback listener and
 * email each time it is invoked with a composer.
 */
package com;

import com.dorledor.auth.emailCorrection.EmailCorrectionScreenKt;
import com.dorledor.auth.emailCorrection.EmailCorrectionScreenKt.FunctionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailCorrectionScreenRenderer implements Function2 {
    public final EmailCorrectionState viewModel;

    public final FunctionListener callbacks;

    public final String email;

    public EmailCorrectionScreenRenderer(final EmailCorrectionState state,
                                         final FunctionListener composable, final String str,
                                         final int n) {
        this.viewModel = state;
        this.callbacks = composable;
        this.email = str;
    }

    @Override
    public final Object invoke(final Object obj, final Object o) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) o).getClass();
        // updateChangedFlags(1) passes only bit 0, so the screen recomposes as forced and gets no
        // per-parameter change information.
        EmailCorrectionScreenKt.EmailCorrectionScreen(viewModel, callbacks, this.email,
                composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
