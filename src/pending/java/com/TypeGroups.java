package com;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed groups of API class references, all built once when the class loads. An exception here
 * makes the whole class unusable.
 */
public final class TypeGroups {
    @NotNull
    public static final Services analyticsTypes;
    @NotNull
    public static final Services cameraTypes;
    @NotNull
    public static final Services combinedTypes;
    @NotNull
    public static final Services locationTypes;
    @NotNull
    public static final Services mediaTypes;
    @NotNull
    public static final Services permissionTypes;
    @NotNull
    public static final Services sensorTypes;
    @NotNull
    public static final Services subsetTypes;

    static {
        KClassRef userClass = ClassReferences.of(AccountService.class);
        KClassRef userApiClass = ClassReferences.of(UserApi.class);
        KClassRef giftCardClass = ClassReferences.of(GiftCardApi.class);
        KClassRef depositClass = ClassReferences.of(DemoDepositApi.class);
        KClassRef transferClass = ClassReferences.of(TransferApi.class);
        KClassRef cardClass = ClassReferences.of(CardVerificationApi.class);
        KClassRef countriesClass = ClassReferences.of(CountriesApi.class);
        KClassRef emailClass = ClassReferences.of(EmailAvailabilityApi.class);
        KClassRef transactionClass = ClassReferences.of(TransactionApi.class);
        KClassRef referralClass = ClassReferences.of(ReferralApi.class);
        KClassRef loyaltyClass = ClassReferences.of(LoyaltyApi.class);
        KClassRef passwordClass = ClassReferences.of(PasswordApi.class);
        KClassRef registrationClass = ClassReferences.of(UserRegistrationApi.class);
        KClassRef sessionClass = ClassReferences.of(SessionApi.class);
        KClassRef authClass = ClassReferences.of(AuthApi.class);
        // This fifteen-class group and publicServices exist only to build combinedTypes. Neither
        // is kept in its own field.
        Services services = new Services(new KClassRef[]{userClass, userApiClass, giftCardClass, depositClass, transferClass, cardClass, countriesClass, emailClass, transactionClass, referralClass, loyaltyClass, passwordClass, registrationClass, sessionClass, authClass});
        KClassRef publicClass = ClassReferences.of(PublicApi.class);
        Services publicServices = new Services(new KClassRef[]{publicClass});
        combinedTypes = new Services((List) CollectionsKt.T(publicServices.classes, services.classes));
        KClassRef depositBonusClass = ClassReferences.of(DepositBonusApi.class);
        KClassRef promoCodeClass = ClassReferences.of(PromoCodeApi.class);
        KClassRef countriesCacheClass = ClassReferences.of(CountriesCache.class);
        KClassRef calendarClass = ClassReferences.of(CalendarApi.class);
        KClassRef operationHistoryClass = ClassReferences.of(OperationHistoryApi.class);
        KClassRef verificationClass = ClassReferences.of(VerificationApi.class);
        KClassRef instrumentsClass = ClassReferences.of(InstrumentsApi.class);
        KClassRef priceAlertClass = ClassReferences.of(PriceAlertApi.class);
        KClassRef instrumentClass = ClassReferences.of(InstrumentApi.class);
        KClassRef reportClass = ClassReferences.of(ReportApi.class);
        KClassRef notificationClass = ClassReferences.of(NotificationApi.class);
        KClassRef userApi2Class = ClassReferences.of(UserApi2.class);
        KClassRef domainClass = ClassReferences.of(DomainApi.class);
        KClassRef insightsClass = ClassReferences.of(InsightsApi.class);
        // Fourteen entries, kept in the order listed. Each group is defined only by its list:
        // analyticsTypes holds just OrderApi, cameraTypes just SettingsApi.
        mediaTypes = new Services(new KClassRef[]{depositBonusClass, promoCodeClass, countriesCacheClass, calendarClass, operationHistoryClass, verificationClass, instrumentsClass, priceAlertClass, instrumentClass, reportClass, notificationClass, userApi2Class, domainClass, insightsClass});
        KClassRef orderClass = ClassReferences.of(OrderApi.class);
        analyticsTypes = new Services(new KClassRef[]{orderClass});
        KClassRef settingsClass = ClassReferences.of(SettingsApi.class);
        cameraTypes = new Services(new KClassRef[]{settingsClass});
        KClassRef bootstrapClass = ClassReferences.of(Bootstrap.class);
        KClassRef campaignClass = ClassReferences.of(CampaignInfo.class);
        permissionTypes = new Services(new KClassRef[]{bootstrapClass, campaignClass});
        KClassRef factoriesClass = ClassReferences.of(Factories.class);
        sensorTypes = new Services(new KClassRef[]{factoriesClass});
        KClassRef navigationClass = ClassReferences.of(Navigation.class);
        locationTypes = new Services(new KClassRef[]{navigationClass});
        // SessionApi, UserRegistrationApi and AuthApi are looked up again here. They are the same
        // classes as the last three entries of the first group, so subsetTypes overlaps it.
        KClassRef sessionApiClass = ClassReferences.of(SessionApi.class);
        KClassRef registrationApiClass = ClassReferences.of(UserRegistrationApi.class);
        KClassRef authApiClass = ClassReferences.of(AuthApi.class);
        subsetTypes = new Services(new KClassRef[]{sessionApiClass, registrationApiClass, authApiClass});
    }
}
