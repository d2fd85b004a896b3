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
        androidx.compose.runtime.a aVar = (androidx.compose.runtime.a) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !aVar.j()) {
            String str = this.title;
            // With no title the password title resource is shown; otherwise an empty placeholder
            // text is drawn.
            if (str == null) {
                aVar.M(-1249970099);
                ScreenTitle.Title(0, 2, aVar, null, ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_profile_and_security_screen_password_title, aVar));
                aVar.G();
            } else {
                aVar.M(-1249796902);
                PlaceholderText.Text("", null, null, aVar, 6, 6);
                aVar.G();
            }
        } else {
            aVar.E();
        }
        return Unit.a;
    }
}
