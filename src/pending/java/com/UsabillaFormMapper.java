/*
 * Factory lambda that builds a CampaignFormModel from a ServiceContainer. It resolves the
 * repository, submission manager, AppInfo and PlayStoreInfo from the container and adds a fresh
 * OverlayContainer(14).
 */
package com;

import com.usabilla.sdk.ubform.AppInfo;
import com.usabilla.sdk.ubform.PlayStoreInfo;

import kotlin.jvm.functions.Function1;

public final class UsabillaFormMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * One shared instance is enough because the lambda captures no state, and each call resolves
     * its dependencies anew from its argument.
     */
    public static final UsabillaFormMapper INSTANCE = new UsabillaFormMapper(1);

    public UsabillaFormMapper(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ServiceContainer container = (ServiceContainer) obj;
        return new CampaignFormModel(new OverlayContainer(14), (TradingViewRepo) ServiceContainer.resolve(container, TradingViewRepo.class), (CampaignSubmissionManager) ServiceContainer.resolve(container, CampaignSubmissionManager.class), ((AppInfo) ServiceContainer.resolve(container, AppInfo.class)).c, ((PlayStoreInfo) ServiceContainer.resolve(container, PlayStoreInfo.class)).b);
    }
}
