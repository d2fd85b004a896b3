/*
 * Acts as a zero-argument function whose result is chosen by the index fixed at construction. Some
 * indices return a new MutableState2 around an element serializer, two build an enum serializer
 * through GeneralHelper, and the rest return fixed message text. The result is typed as Object, so
 * each caller must know which kind its index yields.
 */
package com;

import com.dorledor.data.markets.model.FolderResponse;
import com.dorledor.data.markets.model.FoldersListResponse;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier2 implements Function0 {
    /**
     * Set once in the constructor; any value outside 0 through 9, negatives included, takes the
     * default branch.
     */
    public final int index;

    public ConstantSupplier2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.index;

        switch (i) {
            case 0:
                ResponseModels.ListResponse.Companion companion = ResponseModels.ListResponse.Companion;
                // A fresh MutableState2 is built on every call, so repeated invocations do not
                // share one instance.
                return new MutableState2<>(ResponseModels.Entry.EntrySerializer.INSTANCE);
            case 1:
                CloseAllPositionsRequest.Companion companion3 = CloseAllPositionsRequest.Companion;
                return new MutableState2<>(CloseAllPositionsRequest.Position.PositionSerializer.INSTANCE);
            case 2:
                CtStrategyListResponse.CtStrategyListResponseCompanion strategyCompanion = CtStrategyListResponse.Companion;
                return new MutableState2<>(CtStrategyListResponse.CtStrategy.CtStrategySerializer.serializerInstance);
            case 3:
                // The nine serial names and nine null annotation entries are passed alongside
                // TariffType.values().
                return GeneralHelper.createEnumSerializer("com.dorledor.data.tariffs.models.FbsTariffType", TariffType.values(), new String[]{"stand", "standardFSA", "cent", "professional", "demoStand", "demoStandardFSA", "demoCent", "demoProfessional", "partnersw"}, new Annotation[][]{null, null, null, null, null, null, null, null, null});
            case 4:
                // Indices 4, 6, 7 and 9 yield plain strings rather than serializers.
                return "Could not get Instance id for more than 1 minute";
            case 5:
                FoldersListResponse.FoldersListResponseCompanion folderResponseList = FoldersListResponse.Companion;
                return new MutableState2<>(FolderResponse.FolderResponseSerializer.INSTANCE);
            case 6:
                return "GoogleAuthorizer fail logout";
            case 7:
                TaskOptions.Config config = TaskDefaults.config;
                return "Could not get firebase session id";
            case 8:
                PromoCodesResponse.Companion companionObj = PromoCodesResponse.Companion;
                return new MutableState2<>(PromoCode.PromoCodeSerializer.INSTANCE);
            case 9:
                return "Storage.restore failed";
            default:
                // Six names, the first null, and six null annotation slots accompany
                // CommentType.values().
                return GeneralHelper.createEnumSerializer("com.dorledor.data.transactions.model.TransactionResponse.CommentType", TransactionResponse.CommentType.values(), new String[]{null, "positive", "neutral", "negative", "info", "attention"}, new Annotation[][]{null, null, null, null, null, null});
        }
    }
}
