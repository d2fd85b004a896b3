/*
 * Configures the Usabilla feedback SDK in one initialize call. It copies the SDK's custom
 * variables, adds the language and writes them back, then turns debug off. It launches a coroutine
 * in the view model's form scope to register for form-closing events and attaches a success
 * listener to a Firebase Analytics call. Finally it registers an insets padder with the fragment
 * manager and hands that manager to the SDK.
 */
package com;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.usabilla.sdk.ubform.Usabilla;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UsabillaSetup implements FeedbackSetup {
    public final UsabillaViewModel viewModel;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final String language;

    public UsabillaSetup(UsabillaViewModel usabillaViewModel, Context context, FragmentManager fragmentManager, String str) {
        this.viewModel = usabillaViewModel;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.language = str;
    }

    @Override // com.FeedbackSetup
    public final void initialize() {
        Usabilla usabilla = Usabilla.a_4;
        Map customVariables = usabilla.getCustomVariables();
        // Copying into a new map leaves the SDK's returned map untouched, and put overwrites any
        // existing lang entry.
        Map linkedHashMap = new LinkedHashMap(customVariables);
        linkedHashMap.put("lang", this.language);
        usabilla.setCustomVariables(linkedHashMap);
        usabilla.setDebugEnabled(false);
        UsabillaViewModel usabillaViewModel = this.viewModel;
        UsabillaFormScope formScope = usabillaViewModel.formScope;
        CoroutineLauncher.launch(formScope, null, (scope, continuation) -> new UsabillaClosingFormRegistration(formScope).register(continuation), 3);
        FirebaseAnalytics.getInstance(this.context).a().addSuccessListener(new SuccessListenerAdapter(new SwitchingCallback(4, usabillaViewModel)));
        FragmentInsetsPadder padder = new FragmentInsetsPadder();
        FragmentManager fragmentManager = this.fragmentManager;
        fragmentManager.o.b.add(new androidx.fragment.app.i.a(padder));
        // Called after the padder is registered, so the SDK receives a fragment manager that
        // already carries it.
        usabilla.updateFragmentManager(fragmentManager);
    }
}
