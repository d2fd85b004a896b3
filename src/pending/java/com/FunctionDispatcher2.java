/*
 * Dispatches one of several unrelated transforms by the classId fixed at construction. invoke
 * casts its argument to the type that branch expects, so any other type throws ClassCastException.
 * Ids 0 to 6 have their own branches and every other id falls to the default branch.
 */
package com;

import com.pellaza.registrationData.api.models.RegistrationRequest;
import com.dorledor.onboarding.fakeInstrument.FakeInstrumentDestination;
import com.dorledor.webview.feature.FeatureWebView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher2 implements Function1 {
  public final int classId;

  public FunctionDispatcher2(int i) {
    this.classId = i;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Object visibleCursor;
    switch (classId) {
      case 0:
        // Turns a map entry into a NameValue; the key must be a String and the value's toString()
        // is used, so a null value throws.
        Map.Entry entry = (Map.Entry) obj;
        return new RegistrationRequest.NameValue(
            (String) entry.getKey(), entry.getValue().toString());
      case 1:
        // Configures the given step builder in place and returns Unit.
        WizardStep.WizardStepBuilder kStep = (WizardStep.WizardStepBuilder) obj;
        kStep.stepIndex = 3;
        kStep.destination = new FakeInstrumentDestination();
        WizardStep.StepKind.ContentStepKind contentStepKind =
            WizardStep.StepKind.ContentStepKind.INSTANCE;
        kStep.addAction("VolumeLargeLineItem", contentStepKind);
        kStep.addAction("BuyButton", contentStepKind);
        kStep.contentPadding = CardPaddingProvider.INSTANCE;
        kStep.setIconContent(com.pellaza.pa.markets.R.string.app_onboarding_volume_in_lots_description);
        kStep.isEnabled = false;
        kStep.subtitle = "buy";
        return Unit.INSTANCE;
      case 2:
        // Packs the int into a long with zero high bits, reading it as unsigned: value -1 becomes
        // 4294967295.
        return new LongBox(((long) 0 << 32) | (((long) ((UnsignedIntHolder) obj).value) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
      case 3:
        return ((Account) obj).id;
      // Only casts and calls getClass(), which throws NullPointerException for a null argument.
      case 4:
        ((StateHolder10) obj).getClass();
        return Unit.INSTANCE;
      case 5:
        // Looks up paymentWebViewState in the entry's settings; a null at any step, or a value
        // that is not a FeatureWebView, yields null.
        NavEntry navEntry = (NavEntry) obj;
        Object obj3 = navEntry.arguments;
        StateWrapper stateWrapper = obj3 instanceof StateWrapper ? (StateWrapper) obj3 : null;
        Map settings = stateWrapper != null ? ((StateWrapper) stateWrapper).getSettings() : null;
        Object obj4 = settings != null
                ? settings.get("paymentWebViewState")
                : null;
        return obj4 instanceof FeatureWebView ? (FeatureWebView) obj4 : null;
      case 6:
        ((ScopeHolder) obj).set(ScopeKeys.key, Unit.INSTANCE);
        return Unit.INSTANCE;
      default:
        // A null bridge or a null selectedToolState falls back to selecting Cursor.
        JsTradingViewBridge jsTradingViewBridge = (JsTradingViewBridge) obj;
        return (jsTradingViewBridge == null
                    || (visibleCursor = jsTradingViewBridge.selectedToolState) == null)
                ? ComposeUtils.select(TradingViewDrawToolEnum.Cursor)
                : visibleCursor;
    }
  }
}
