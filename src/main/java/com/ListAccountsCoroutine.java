/*
 * Maps a current account, an account list and a map of labels keyed by account id to an
 * AccountsLoaded result. invoke makes a fresh instance for each call, stores the three inputs in
 * its fields and runs invokeSuspend at once, which returns a result without suspending. The list
 * is filtered when the flag is set, sorted by sort index, then mapped one to one to card models
 * paired with each account's status; the current account's id is put in the result.
 */
package com;

import com.pellaza.uikit.account.FbsAccountCardModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;

public final class ListAccountsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final AccountsCommandHandler handler;
    public final StoreEnv.OptionalFlagAlt flag;
    public Account account;
    public List accounts;
    public Map labels;

    public ListAccountsCoroutine(StoreEnv.OptionalFlagAlt optionalFlagAlt, AccountsCommandHandler commandHandler, Continuation<? super ListAccountsCoroutine> continuation) {
        super(4, (Continuation) continuation);
        this.flag = optionalFlagAlt;
        this.handler = commandHandler;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Account account3 = (Account) obj;
        List list = (List) obj2;
        Map map = (Map) obj3;
        Continuation continuation = (Continuation) obj4;
        // Each call gets its own instance, so the inputs stored below don't overwrite those of
        // this one, which holds only the flag and handler.
        ListAccountsCoroutine listAccountsCoroutine = new ListAccountsCoroutine(this.flag, this.handler, continuation);
        listAccountsCoroutine.account = account3;
        listAccountsCoroutine.accounts = list;
        listAccountsCoroutine.labels = map;
        return listAccountsCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override // com.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailed(obj);
        Account data = this.account;
        List list = this.accounts;
        Map labels = (Map) this.labels;
        // With the flag set, only accounts whose platform info has the tested platform type stay;
        // a null platform or null info gives a null type and drops the account.
        if (this.flag.value) {
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : list) {
                Account.PlatformType platformType = null;
                Account.InstrumentPlatform platform = ((Account) obj2).platform;
                if (platform != null) {
                    Account.PlatformInfo info = platform.getInfo();
                    if (info != null) {
                        platformType = info.type;
                    }
                }
                if (platformType == Account.PlatformType.MT5) {
                    arrayList.add(obj2);
                }
            }
            list = arrayList;
        }
        Iterable<Account> sorted = CollectionsKt.sortedWith(list, new SortByField());
        AccountsCommandHandler commandHandler = this.handler;
        ResourceProvider resourceProvider = commandHandler.resources;
        ArrayList arrayList2 = new ArrayList(CollectionSizeHelper.sizeOrDefault(sorted, 10));
        for (Account account3 : sorted) {
            long j = account3.id;
            String currency = account3.currency;
            AccountPreview preview = account3.preview;
            // Labels are looked up by account id; a missing label becomes an empty string before
            // it is copied into the badges.
            String label = (String) labels.get(new Long(j));
            AccountCreationFeature accountCreationFeature = commandHandler.timeoutRunner;
            FbsAccountCardModel.Badges badges = AccountBadgeFactory.create(account3, resourceProvider, true);
            if (label == null) {
                label = "";
            }
            FbsAccountCardModel.Badges copy = FbsAccountCardModel.Badges.copy(badges, label);
            long j2 = account3.id;
            String string = resourceProvider.getString(preview.getTitleRes());
            String str = account3.number;
            // Title text and account number are joined by one space, e.g. title "Real" and number
            // "42" give "Real 42".
            String str2 = string + " " + str;
            String valueOf = String.valueOf(account3.login);
            int iconRes = preview.getIconRes();
            boolean z = account3.isDemo();
            Account.InstrumentPlatform platform2 = account3.platform;
            // Balance text uses the currency's symbol and is empty when the account has no
            // platform or formatting returns null.
            String formatVolume = platform2 != null ? AccountUtils.formatVolume(platform2.getBalance(), CurrencySymbols.getCurrencySymbol(currency), preview) : null;
            if (formatVolume == null) {
                formatVolume = "";
            }
            // Demo accounts get empty credit text; others format credit with the plain currency
            // string rather than its symbol.
            arrayList2.add(new AccountListState.AccountListData(new FbsAccountCardModel(j2, str2, valueOf, iconRes, z, formatVolume, account3.isDemo() ? "" : AccountUtils.formatVolume(account3.credit, currency, preview), accountCreationFeature.resultHandler.isEnabled(), copy), account3.status));
        }
        // The first argument supplies the current account id, so it must not be null.
        return new AccountsActionScope.AccountsLoaded(arrayList2, data.id);
    }
}
