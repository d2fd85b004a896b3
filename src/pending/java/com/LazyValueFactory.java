/*
 * A Function0 whose result depends on the id fixed at construction. Ids 0, 1, 2 and any id outside
 * 0 to 5 return serializers, id 3 returns Unit, id 4 a fixed message string and id 5 an empty
 * string.
 */
package com;

import com.dorledor.data.createAccount.models.CreateAccountRequest;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyValueFactory implements Function0 {
    public final int $r8$classId;

    public LazyValueFactory(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Builds an enum serializer from the permission values, with thirteen serial names
                // and thirteen null annotation slots. Names are paired with values by position, so
                // both arrays must keep the length and order of
                // Account.AccountPermission.values().
                return SerializerFactory.createEnumSerializer("com.dorledor.accounts.models.Account.AccountAction", Account.AccountPermission.values(), new String[]{"awardTransfer", "deposit", "demoDeposit", "withdrawal", "changeLeverage", "swapFree", "internalOut", "internalIn", "internalInTp", "internalOutTp", "clientOut", "canControl", "proInvestOperation"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null});
            case 1:
                return ProfileResponse.ProfileStatus.Companion.serializer();
            case 2:
                return CreateAccountRequest.createTariffSerializer();
            case 3:
                return Unit.INSTANCE;
            case 4:
                return "Crypto folder instruments LCE != Content";
            case 5:
                return "";
            default:
                // Negative ids also land here, as does any id above 5.
                return CountriesResponse.CountriesStatus.Companion.serializer();
        }
    }
}
