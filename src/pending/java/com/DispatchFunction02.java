/*
 * One Function0 class serves many no-argument callbacks: kind picks the branch on each invoke, and
 * target is cast to the type that branch expects. A kind paired with the wrong target type throws
 * ClassCastException. Branches either act and return Unit, or return a computed Boolean, string or
 * object.
 */
package com;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.android.gms.auth.api.identity.SignInClient;
import android.content.Context;
import android.os.Looper;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchFunction02 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchFunction02(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ChartDrawingToolsViewModel chartDrawingToolsViewModel = (ChartDrawingToolsViewModel) this.target;
                // Saves under tipKey first, then updates the state flow.
                chartDrawingToolsViewModel.storage.save(true, false, chartDrawingToolsViewModel.tipKey);
                MutableStateFlow mutableStateFlow = chartDrawingToolsViewModel.state;
                Object value;
                // Retry until the copied state is stored atomically.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ChartDrawingToolsViewModel.ChartDrawingToolsState.copy((ChartDrawingToolsViewModel.ChartDrawingToolsState) value, null, 5))) {
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LogoutViewModel logoutViewModel = (LogoutViewModel) this.target;
                // Starts LogoutCoroutine in the view model's scope and returns without waiting for
                // it.
                BuildersKt.launch(Binding.viewModelScope(logoutViewModel), null, new LogoutCoroutine(logoutViewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                // True when the list holds at least one element.
                return Boolean.valueOf(!((SnapshotStateList) this.target).isEmpty());
            }
            case 3: {
                // True only when getCount is positive; zero or a negative count gives false.
                return Boolean.valueOf(((FundsScreenArgs) this.target).getCount() > 0);
            }
            case 4: {
                GoogleAuthorizer googleAuthorizer = (GoogleAuthorizer) this.target;
                Context context = googleAuthorizer.context;
                // Fails through Checks.checkNotNull when no sign-in options are held, before any
                // client is built; otherwise it returns a new client on each call, bound to the
                // main looper.
                GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) googleAuthorizer.fallbackHolder.getValue();
                Checks.checkNotNull(googleSignInOptions);
                return new SignInClient(context, AuthApis.GOOGLE_SIGN_IN_API, googleSignInOptions, new ApiClient.Settings(new ResourceUtils(12), Looper.getMainLooper()));
            }
            case 5: {
                ResultState resultState = (ResultState) this.target;
                // Message text for an unexpected state, with the state's toString appended.
                return "Why we are here?! " + resultState;
            }
            case 6: {
                // Reads from the held provider at call time, not when this function was built.
                return ((ProviderHolder) this.target).provider.get();
            }
            case 7: {
                TokenAuthClientCall tokenAuthClientCall = (TokenAuthClientCall) this.target;
                StringBuilder builder = new StringBuilder().append(tokenAuthClientCall.methodName).append(" Start with token: ");
                AuthToken authToken = tokenAuthClientCall.tokenStore.current();
                // The token is never written out: "***" when one exists, otherwise StringBuilder
                // appends the text null, as in "fetch Start with token: null".
                return builder.append(authToken != null ? "***" : null).toString();
            }
            case 8: {
                // The key is the getUpdatedAt result for the account value, followed by a fixed
                // suffix.
                return RegionUtilsKt.getUpdatedAt(((AccountKey) this.target).value) + "_one_click_trading_";
            }
            // Sends an enabled ToggleAction to the consumer.
            case 9: {
                ((Function1Consumer) this.target).accept(new ToggleAction(true));
                return Unit.INSTANCE;
            }
            case 10: {
                // Passes the chip's handle to CompatUtils.throttle and returns Unit.
                CompatUtils.throttle(((ChipState) this.target).handle);
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind expects target to be a String step name, which is appended to a
                // fixed log prefix.
                return StringUtils.concat("waitAndGetOrderActionResult - step:", (String) this.target);
            }
        }
    }
}
