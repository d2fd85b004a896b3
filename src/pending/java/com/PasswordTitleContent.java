/*
 * Renders a screen's title slot as a Compose lambda that takes a Composer and change flags. It
 * picks one of two replace groups depending on whether the stored title is null.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordTitleContent implements Function2 {
    public final String title;

    public PasswordTitleContent(String str) {
        this.title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        // When the low two bits of the flags equal 2 and the composer can skip, the body is
        // skipped. For example, flags 6 (binary 110) give 2 and skip, while flags 0 always
        // recompose.
        if ((((Number) obj2).intValue() & 3) != 2 || !aVar.getSkipping()) {
            String str = this.title;
            // With no title the password title resource is shown; otherwise an empty placeholder
            // text is drawn.
            if (str == null) {
                // Each branch has its own group key, so switching between a null and a non-null
                // title replaces that group's slot contents instead of reusing them.
                aVar.startReplaceGroup(-1249970099);
                ScreenTitle.Title(0, 2, aVar, null, androidx.compose.ui.res.StringResources_androidKt.stringResource(com.pellaza.pa.markets.R.string.app_profile_and_security_screen_password_title, aVar, 0));
                aVar.endReplaceGroup();
            } else {
                aVar.startReplaceGroup(-1249796902);
                PlaceholderText.Text("", null, null, aVar, 6, 6);
                aVar.endReplaceGroup();
            }
        } else {
            aVar.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
