/*
 * Coroutine body that turns an account and a status string into an AccountCardLoaded event. Each
 * invoke builds a fresh instance carrying the same factory and four flags, stores its two
 * arguments in the account and status fields, and runs invokeSuspend at once. invokeSuspend reads
 * only those fields and the factory, with no suspension point. It formats the main account card, a
 * platform title, an account key and several flags. When another active account is found, it also
 * builds a second card for that account.
 */
package com;

import com.pellaza.uikit.account.FbsAccountCardModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

@SuspendDebugInfo(c = "com.dorledor.accountSettings.main.mvu.commandHandler.ListenAccountUpdatesCommandHandler$handleCommand$2", f = "ListenAccountUpdatesCommandHandler.kt", l = {}, m = "invokeSuspend")
public final class ListenAccountUpdatesCommandHandler extends SuspendLambdaBase implements kotlin.jvm.functions.Function3 {
    public Account2 account;
    public String status;
    public final LocaleStateFactory localeStateFactory;
    public final boolean accountIdFirst;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean zeroBalanceCheckEnabled;

    public ListenAccountUpdatesCommandHandler(LocaleStateFactory localeStateFactory, boolean z2, boolean z3, boolean z4, boolean z5, CoroutineContinuation<? super ListenAccountUpdatesCommandHandler> continuation) {
        // Arity 3 matches invoke's three arguments: account, status and continuation.
        super(3, (CoroutineContinuation) continuation);
        this.localeStateFactory = localeStateFactory;
        this.accountIdFirst = z2;
        this.firstFlag = z3;
        this.secondFlag = z4;
        this.zeroBalanceCheckEnabled = z5;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Account2 account2 = (Account2) object;
        String string = (String) object2;
        CoroutineContinuation continuation = (CoroutineContinuation) object3;
        boolean z = this.secondFlag;
        boolean z2 = this.zeroBalanceCheckEnabled;
        // A new instance per call keeps each invocation's account and status apart. The receiving
        // instance only serves as a template holding the factory and flags.
        ListenAccountUpdatesCommandHandler listenAccountUpdatesCommandHandler = new ListenAccountUpdatesCommandHandler(this.localeStateFactory, this.accountIdFirst, this.firstFlag, z, z2, continuation);
        listenAccountUpdatesCommandHandler.account = account2;
        listenAccountUpdatesCommandHandler.status = string;
        return listenAccountUpdatesCommandHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailed(object);
        Account2 account2 = this.account;
        String status = this.status;
        LocaleStateFactory localeStateFactory = this.localeStateFactory;
        ResourceProvider localeProvider = localeStateFactory.localeProvider;
        ConfigHolder4 configHolder4 = localeStateFactory.settings;
        FbsAccountCardModel.Badges badges = AccountBadges.create(account2, localeProvider, true);
        long internalId = account2.internalId;
        boolean readOnly = account2.readOnly;
        String currency = account2.currency;
        long login = account2.login;
        AccountPreview accountPreview = account2.preview;
        Account2.InstrumentPlatform instrumentPlatform = account2.platform;
        // The provider is invoked on every run, so the list reflects its current content. Any size
        // other than two drops the list and leaves otherAccount null.
        List list = (List) localeStateFactory.repository.accounts.provider.invoke();
        FbsAccountCardModel transferModel = null;
        if (list.size() != 2) {
            list = null;
        }
        // The other active account is looked up only when there are exactly two accounts
        Account2 otherAccount = null;
        if (list != null) {
            Iterator iterator = list.iterator();
            // Takes the first account whose id differs from this one and whose status is ACTIVE.
            // With two accounts where the other is not active, no transfer card is built.
            while (iterator.hasNext()) {
                Account2 candidate = (Account2) iterator.next();
                if (candidate.id != account2.id && candidate.status == Account2.LifecycleStatus.ACTIVE) {
                    otherAccount = candidate;
                    break;
                }
            }
        }
        long id = account2.id;
        // Joins the localized preview title and displayNumber with one space; for example, display
        // number 3 gives "<title> 3".
        String title = localeProvider.getString(accountPreview.getTitleRes()) + " " + account2.displayNumber;
        String loginText = String.valueOf(login);
        int iconRes = accountPreview.getIconRes();
        boolean cardReadOnly = account2.readOnly;
        String platformAmount;
        if (instrumentPlatform != null) {
            // The platform amount uses the currency's symbol. With no platform, the text becomes
            // an empty string at the next step.
            platformAmount = AccountUtils.formatAmount(instrumentPlatform.getAmount(), CurrencySymbols.symbolOf(currency), accountPreview);
        } else {
            platformAmount = null;
        }
        String platformAmountText = platformAmount == null ? "" : platformAmount;
        // Read-only accounts show an empty balance. Other accounts format the balance with the
        // currency string passed as is, not its symbol.
        String balanceText = !readOnly ? AccountUtils.formatAmount(account2.balance, currency, accountPreview) : "";
        boolean featureEnabled = configHolder4.config.flags.isEnabled();
        FbsAccountCardModel fbsAccountCardModel = new FbsAccountCardModel(id, title, loginText, iconRes, cardReadOnly, platformAmountText, balanceText, featureEnabled, badges);
        Account2.PlatformInfo platformInfo;
        Account2.PlatformType platformType;
        if (instrumentPlatform != null && (platformInfo = instrumentPlatform.getInfo()) != null) {
            platformType = platformInfo.type;
        } else {
            platformType = null;
        }
        // The platform title takes the MetaTrader version number
        String platformTitle;
        // With no platform type the title is String.valueOf(null), the text "null". Ordinal 0
        // formats with 4, ordinal 1 with 5, and any further ordinal throws ClosingDealException.
        if (platformType == null) {
            platformTitle = String.valueOf(platformType);
        } else if (platformType.ordinal() == 0) {
            platformTitle = localeProvider.format(com.pellaza.pa.markets.R.string.app_account_settings_metatrader_title, new Integer(4));
        } else if (platformType.ordinal() == 1) {
            platformTitle = localeProvider.format(com.pellaza.pa.markets.R.string.app_account_settings_metatrader_title, new Integer(5));
        } else {
            throw new ClosingDealException(0);
        }
        String loginText2 = String.valueOf(login);
        Account2.PlatformInfo info = instrumentPlatform != null ? instrumentPlatform.getInfo() : null;
        String accountKey;
        // With accountIdFirst, internalId 42 gives "42:1". Otherwise MiscUtils.concatLong combines
        // internalId with "1:".
        if (this.accountIdFirst) {
            accountKey = internalId + ":1";
        } else {
            accountKey = MiscUtils.concatLong(internalId, "1:");
        }
        // True only when a platform exists and reports itself connected.
        boolean platformFlag = instrumentPlatform != null && instrumentPlatform.isConnected();
        boolean swapFree = account2.permissions.contains(Account2.AccountPermission.SWAP_FREE);
        Account2.PlatformInfo platformInfo2;
        Account2.PlatformType platformType2;
        // Recomputes the same platform type as above, for the event's separate type argument.
        if (instrumentPlatform != null && (platformInfo2 = instrumentPlatform.getInfo()) != null) {
            platformType2 = platformInfo2.type;
        } else {
            platformType2 = null;
        }
        if (otherAccount != null) {
            AccountPreview accountPreview2 = otherAccount.preview;
            long otherId = otherAccount.id;
            String otherTitle = localeProvider.getString(accountPreview2.getTitleRes()) + " " + otherAccount.displayNumber;
            String otherLogin = String.valueOf(otherAccount.login);
            int otherIconRes = accountPreview2.getIconRes();
            boolean otherCardReadOnly = otherAccount.readOnly;
            // The transfer card carries only identity fields: id, title, login, icon and
            // read-only. Its amounts and badges are null and its feature flag is false.
            transferModel = new FbsAccountCardModel(otherId, otherTitle, otherLogin, otherIconRes, otherCardReadOnly, null, null, false, null, 480);
        }
        // Defaults to false when there is no other account.
        boolean otherReadOnly = otherAccount != null ? otherAccount.readOnly : false;
        // True only when the check is enabled, the account is writable, a platform exists and its
        // amount is exactly 0. For example, a writable account whose platform amount is 0 yields
        // true, while a read-only one yields false.
        boolean zeroBalance = this.zeroBalanceCheckEnabled && !readOnly && instrumentPlatform != null && instrumentPlatform.getAmount() == 0L;
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        boolean zeroBalanceCheckEnabled = this.zeroBalanceCheckEnabled;
        // The constant true and the three configuration flags go into the event unchanged, next to
        // the computed zeroBalance.
        return new AccountCardEvent.AccountCardLoaded(id, fbsAccountCardModel, platformTitle, loginText2, info, accountKey, platformFlag, swapFree, status, platformType2, transferModel, otherReadOnly, true, firstFlag, secondFlag, zeroBalance, zeroBalanceCheckEnabled);
    }
}
