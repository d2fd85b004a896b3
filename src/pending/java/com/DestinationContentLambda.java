/*
 * Packs several unrelated two-argument callbacks into one Function2 class, with the tag field
 * choosing which body invoke runs and receiver holding the one captured object that body casts and
 * uses. Tag 0, tag 2 and any other value draw composable content. They take the Composer from the
 * first argument, ignore the second and return Unit. Tag 1 instead maps a list of accounts and the
 * current account into an AccountSettingsWidgetState, reading strings through the mapper's
 * resource provider. The casts in each branch require that receiver and arguments match the tag
 * the object was built with.
 */
package com;

import androidx.compose.runtime.Composer;
import com.pellaza.uikit.account.FbsAccountCardModel;
import com.dorledor.positions.main.PositionsDestination;
import com.dorledor.verification.email.verify.EmailVerificationRequiredDestination;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DestinationContentLambda implements Function2 {
    public final int tag;
    public final Object receiver;

    public DestinationContentLambda(int arity, int tag, Object receiver) {
        this.tag = tag;
        this.receiver = receiver;
    }

    /**
     * Fixes tag 1, so invoke runs the account-settings mapping branch with this mapper.
     */
    public DestinationContentLambda(AccountSettingsMapper receiver) {
        this.tag = 1;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.tag) {
            case 0: {
                final EmailVerificationRequiredDestination emailVerificationRequiredDestination = (EmailVerificationRequiredDestination) this.receiver;
                final Composer composer = (Composer) p0;
                emailVerificationRequiredDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 1: {
                final AccountSettingsMapper mapper = (AccountSettingsMapper) this.receiver;
                final List list = (List) p0;
                final Account account = (Account) p1;
                final StringBuilder sb = new StringBuilder();
                final ResourceProvider resources = mapper.resourceProvider;
                String buttonTitle;
                // The button title picks the demo or real string from the current account's isDemo
                // flag, and the badge below uses the same flag.
                if (account.isDemo) {
                    buttonTitle = resources.getString(com.pellaza.pa.markets.R.string.app_account_switcher_button_demo);
                }
                else {
                    buttonTitle = resources.getString(com.pellaza.pa.markets.R.string.app_account_switcher_button_real);
                }
                sb.append(buttonTitle);
                String loginSuffix = "";
                // The login is appended only when the list holds more than two accounts; for
                // example three accounts give the title, a space and the login, while one or two
                // give the title alone.
                if (list.size() > 2) {
                    final StringBuilder loginBuilder = new StringBuilder(" ");
                    loginBuilder.append(account.login);
                    loginSuffix = loginBuilder.toString();
                }
                sb.append(loginSuffix);
                final String string = sb.toString();
                AccountBadge badge;
                if (account.isDemo) {
                    badge = AccountSettingsMapper.DemoBadge.INSTANCE;
                }
                else {
                    badge = AccountSettingsMapper.RealBadge.INSTANCE;
                }
                final int size = list.size();
                AccountSettingsWidgetState.AccountSwitchData switchData;
                // A size of one yields SingleAccount; every other size, zero included, starts from
                // ShowAccountsPage, which is kept unless the size is exactly two and a card can be
                // built.
                if (size != 1) {
                    switchData = ((AccountSettingsWidgetState.ShowAccountsPage) null).INSTANCE;
                    if (size == 2) {
                        // Look for the other active account to show it as a card
                        Account other = null;
                        final Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            final Account candidate = (Account) iterator.next();
                            // The first account with a different id and ACTIVE status wins; if
                            // none qualifies, no model is built and ShowAccountsPage stays.
                            if (candidate.id != account.id && candidate.status == Account.Status.ACTIVE) {
                                other = candidate;
                                break;
                            }
                        }
                        FbsAccountCardModel model = null;
                        if (other != null) {
                            final AccountType type = other.type;
                            // The card title joins the account type's title string and the account
                            // suffix with a space, and the numeric login is shown as text.
                            model = new FbsAccountCardModel(other.id, resources.getString(type.getTitleRes()) + " " + other.suffix,
                                    String.valueOf(other.login), type.getIcon(), other.isDemo, null, null, false, null, 480);
                        }
                        if (model != null) {
                            switchData = new AccountSettingsWidgetState.AccountCard(model);
                        }
                    }
                }
                else {
                    switchData = AccountSettingsWidgetState.SingleAccount.INSTANCE;
                }
                return new AccountSettingsWidgetState(string, badge, switchData);
            }
            case 2: {
                final Function0 function0 = (Function0) this.receiver;
                final Composer composer = (Composer) p0;
                AuthScreensKt.ConnectionErrorContent(function0, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                final PositionsDestination positionsDestination = (PositionsDestination) this.receiver;
                final Composer composer = (Composer) p0;
                positionsDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
        }
    }
}
